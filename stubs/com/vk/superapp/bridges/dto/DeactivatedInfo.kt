// Stand-in for the maker's SuperApp SDK note on a deactivated account (com.vk.superapp.bridges.dto.DeactivatedInfo), from its callers.
package com.vk.superapp.bridges.dto

data class DeactivatedInfo(
    val accessToken: String,
    val secret: String? = null,
    val memberName: String? = null,
)
