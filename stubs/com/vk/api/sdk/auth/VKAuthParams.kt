// Stand-in for the VK API SDK's com.vk.api.sdk.auth.VKAuthParams (the maker's own SDK): constants of the OAuth sign-in.
package com.vk.api.sdk.auth

object VKAuthParams {
    const val DEFAULT_REDIRECT_URL = "https://oauth.vk.com/blank.html"
}
