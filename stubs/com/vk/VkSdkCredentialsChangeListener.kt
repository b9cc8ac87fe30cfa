// Stand-in for the VK SDK's com.vk.VkSdkCredentialsChangeListener (the maker's own SDK): keeps the last credentials an API manager was given.
package com.vk

import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKApiCredentialsChangeListener

class VkSdkCredentialsChangeListener : VKApiCredentialsChangeListener {

    override fun onCredentialsChanged(credentials: List<VKApiCredentials>) {
        lastCredentials = credentials
    }

    companion object {
        @Volatile
        var lastCredentials: List<VKApiCredentials> = emptyList()
            private set
    }
}
