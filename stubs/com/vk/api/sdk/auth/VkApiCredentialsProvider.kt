// Stand-in for the VK API SDK's com.vk.api.sdk.auth.VkApiCredentialsProvider (the maker's own SDK): the signed-in sessions' tokens.
package com.vk.api.sdk.auth

interface VkApiCredentialsProvider {
    fun getCredentials(): List<VKAccessToken>
}
