// Stand-in for the VK API SDK's com.vk.api.sdk.auth.VKAccessTokenProvider (the maker's own SDK): supplies a token (e.g. an anonymous one).
package com.vk.api.sdk.auth

interface VKAccessTokenProvider {
    val token: String?

    val isUsed: Boolean get() = token != null
}
