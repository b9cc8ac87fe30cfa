// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientStrategyProvider (the maker's own SDK): chooses the order of the sign-up steps.
package com.vk.auth.main

interface VkClientStrategyProvider {

    companion object {
        @JvmField
        val DEFAULT: VkClientStrategyProvider = object : VkClientStrategyProvider {}
    }
}
