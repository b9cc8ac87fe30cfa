// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiIllegalCredentialsListener (the maker's own SDK): told when the server rejects the session.
package com.vk.api.sdk

import com.vk.api.sdk.exceptions.VKApiExecutionException

interface VKApiIllegalCredentialsListener {
    fun onInvalidCredentials(method: String, credentials: String?)

    fun onUserDeactivated(method: String, error: VKApiExecutionException) {}
}
