// Stand-in for the VK Connect SDK's com.vk.auth.main.VkSuperappTokenManager (the maker's own SDK): supplies the super-app token; the default has none.
package com.vk.auth.main

interface VkSuperappTokenManager {
    fun getSuperappToken(forceRefresh: Boolean): String?

    fun onInvalidSuperappToken(token: String)

    companion object {
        @JvmField
        val DUMMY: VkSuperappTokenManager = object : VkSuperappTokenManager {
            override fun getSuperappToken(forceRefresh: Boolean): String? = null
            override fun onInvalidSuperappToken(token: String) {}
        }
    }
}
