// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiCredentialsChangeListener (the maker's own SDK): told when a manager's credentials change.
package com.vk.api.sdk

fun interface VKApiCredentialsChangeListener {
    fun onCredentialsChanged(credentials: List<VKApiCredentials>)
}
