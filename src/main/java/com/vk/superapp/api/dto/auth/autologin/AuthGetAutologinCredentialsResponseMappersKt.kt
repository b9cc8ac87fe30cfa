/*
 * Maps the autologin credentials response DTO into VkAuthAutologinCredentials, building
 * VkAuthServiceCredentials only when token info is present.
 */
package com.vk.superapp.api.dto.auth.autologin

import com.vk.api.generated.auth.dto.AuthGetAutologinCredentialsResponseDto
import com.vk.superapp.api.dto.auth.VkAuthServiceCredentials

fun AuthGetAutologinCredentialsResponseDto.toDomainModel() = VkAuthAutologinCredentials(
    tokenInfo = tokenInfo?.let {
        // Widens ttl to Long with 0 when it is absent, defaults weight to 0 and hash to an empty
        // string, and always leaves serviceInfo null.
        VkAuthServiceCredentials(
            token = it.token,
            ttlSeconds = it.ttl?.toLong() ?: 0L,
            firstName = it.firstName,
            lastName = it.lastName,
            phone = it.phone,
            photo50 = it.photo50,
            photo100 = it.photo100,
            photo200 = it.photo200,
            serviceInfo = null,
            weight = it.weight ?: 0,
            hash = it.userHash.orEmpty()
        )
    },
    autologinDelay = autologinDelay.toLong()
)
