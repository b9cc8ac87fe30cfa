// Stand-in for the maker's SuperApp SDK model com.vk.superapp.api.dto.auth.appcredentials.AuthServiceUserValue, from its callers
// (VkAuthAppCredentials, VkAuthAppCredentialsKt): one profile value a service keeps for the user, by kind.
package com.vk.superapp.api.dto.auth.appcredentials

import com.vk.api.generated.auth.dto.AuthServiceUserValueDto

data class AuthServiceUserValue(
    val type: AuthServiceUserValueDto.TypeDto,
    val value: String,
)
