// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.app.catalog.UserStack (the maker's own SDK): a caption over a stack of user pictures.
package com.vk.superapp.api.dto.app.catalog

import com.vk.external.miniapp.net.app.ProfileItem

/**
 * A caption with the users it shows as a stack of pictures.
 */
data class UserStack(
    val description: String,
    val items: List<ProfileItem>,
)
