package com.vk.superapp.api.dto.app.catalog

import com.vk.external.miniapp.net.app.ProfileItem

/**
 * A caption with the users it shows as a stack of pictures.
 */
data class UserStack(
    val description: String,
    val items: List<ProfileItem>,
)
