// Stand-in for the VK API SDK's com.vk.api.sdk.auth.VKAuthenticationResult (the maker's own SDK): result of a VK sign-in.
package com.vk.api.sdk.auth

sealed class VKAuthenticationResult {
    class Success(val token: VKAccessToken) : VKAuthenticationResult()

    class Failed(val exception: VKAuthException) : VKAuthenticationResult()
}

/** Why a VK sign-in did not finish; [isCanceled] when the user (or the stand-in) stopped it. */
class VKAuthException(
    val webViewError: Int = 0,
    val authError: String? = null
) : Exception(authError) {
    val isCanceled: Boolean get() = webViewError == 0 && authError == null
}
