// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiCredentials (the maker's own SDK): the token an API call is signed with.
package com.vk.api.sdk

import com.vk.api.sdk.auth.UtilityTokens
import com.vk.dto.common.id.UserId

data class VKApiCredentials(
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int = 0,
    val createdMs: Long = System.currentTimeMillis(),
    val userId: UserId = UserId.DEFAULT,
    val utilityTokens: UtilityTokens = UtilityTokens.empty
) {
    val isValid: Boolean
        get() = accessToken.isNotEmpty() && (expiresInSec <= 0 || createdMs + expiresInSec * 1000L > System.currentTimeMillis())
}
