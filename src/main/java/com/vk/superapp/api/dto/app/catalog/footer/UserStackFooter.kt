/*
 * Parcelable footer holding a description and profile list, always tagged with USER_STACK_TYPE.
 */
package com.vk.superapp.api.dto.app.catalog.footer

import com.vk.external.miniapp.net.app.ProfileItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserStackFooter(
    val description: String,
    val profiles: List<ProfileItem>,
) : SectionFooter(USER_STACK_TYPE)
