// Stand-in for the VK API SDK's com.vk.api.sdk.auth.UtilityToken (the maker's own SDK): one token for a named API.
package com.vk.api.sdk.auth

data class UtilityToken(val apiName: String, val value: String)
