// Stand-in for the VK API SDK's com.vk.api.sdk.auth.VKAuthCallback (the maker's own SDK): result of the old activity-result sign-in.
package com.vk.api.sdk.auth

interface VKAuthCallback {
    fun onLogin(token: VKAccessToken)

    fun onLoginFailed(errorCode: Int)

    companion object {
        const val AUTH_CANCELED = 1
    }
}
