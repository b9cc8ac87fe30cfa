package com.vk.auth.validation

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.superapp.core.api.models.BanInfo

/**
 * What the banned-user page is opened with: the ban itself and the meta info of the sign-in that
 * ran into it.
 */
data class VkBanRouterInfo(
    val banInfo: BanInfo,
    val metaInfo: VkAuthMetaInfo,
) {
    val authMetaInfo: VkAuthMetaInfo get() = metaInfo
}
