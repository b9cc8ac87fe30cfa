/*
 * Converts the generated silent-token response DTOs into VkAuthAppCredentials. The response mapper
 * passes each token through the per-token mapper, which in turn maps each service-info entry into
 * AuthServiceUserValue.
 */
package com.vk.superapp.api.dto.auth.appcredentials

import com.vk.api.generated.auth.dto.AuthGetSilentTokensResponseDto
import com.vk.api.generated.auth.dto.AuthServiceUserValueDto
import com.vk.api.generated.auth.dto.AuthSilentTokenDto

fun AuthGetSilentTokensResponseDto.toDomainModel(): List<VkAuthAppCredentials> {
    return tokens.map { it.toAppCredsDomainModel() }
}

fun AuthSilentTokenDto.toAppCredsDomainModel(): VkAuthAppCredentials {
    // A missing ttl becomes 0 and a missing uuid becomes an empty string, while serviceInfo stays
    // null when the DTO has none.
    return VkAuthAppCredentials(
        token = token,
        ttlSeconds = ttl ?: 0,
        uuid = uuid.orEmpty(),
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        photo50 = photo50,
        photo100 = photo100,
        photo200 = photo200,
        serviceInfo = serviceInfo?.map { it.toDomainModel() }
    )
}

fun AuthServiceUserValueDto.toDomainModel() = AuthServiceUserValue(
    type = type,
    value = value
)
