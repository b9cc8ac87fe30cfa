// Stand-in for the maker's sign-in SDK hook into the host's sign-in actions (com.vk.auth.main.VkAuthActionsDelegate): DUMMY does nothing.
package com.vk.auth.main

interface VkAuthActionsDelegate {
    companion object {
        @JvmField
        val DUMMY: VkAuthActionsDelegate = object : VkAuthActionsDelegate {}
    }
}
