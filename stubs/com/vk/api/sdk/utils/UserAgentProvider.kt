// Stand-in for the VK API SDK's com.vk.api.sdk.utils.UserAgentProvider (the maker's own SDK): the User-Agent the HTTP layer sends.
package com.vk.api.sdk.utils

interface UserAgentProvider {
    val userAgent: String
}
