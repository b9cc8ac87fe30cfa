// Stand-in for the maker's SuperApp SDK session of the signed-in user as its auth bridge reports it (com.vk.superapp.bridges.dto.AuthData), from its callers.
package com.vk.superapp.bridges.dto

import com.vk.api.sdk.auth.UtilityTokens
import com.vk.dto.common.id.UserId

data class AuthData(
    val accessToken: String?,
    val userId: UserId,
    val secret: String? = null,
    val utilityTokens: UtilityTokens? = null,
)
