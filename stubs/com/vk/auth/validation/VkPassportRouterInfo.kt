// Stand-in for the maker's sign-in SDK passport-screen request (com.vk.auth.validation.VkPassportRouterInfo): the token and
// credentials of a deactivated or checked account, and the page to open.
package com.vk.auth.validation

import android.os.Parcelable
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.utils.VkPassportPage
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkPassportRouterInfo(
    val accessToken: String,
    val credentials: VkAuthCredentials?,
    val authMetaInfo: VkAuthMetaInfo,
    val utilityTokens: UtilityTokens,
    val page: VkPassportPage? = null,
) : Parcelable
