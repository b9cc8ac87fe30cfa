// Stand-in for the maker's SuperApp SDK connect configuration DTO (com.vk.superapp.api.dto.auth.VkConnectRemoteConfig): the sign-in page addresses the server gives an app.
package com.vk.superapp.api.dto.auth

data class VkConnectRemoteConfig(
    val externalAuthUrlTemplate: String,
    val eduAuthUrl: String?,
    val eduRegUrl: String?
)
