/*
 * Maps the API silent-provider DTO to the domain model; a null package becomes empty and a null
 * weight becomes 0.
 */
package com.vk.superapp.api.dto.auth.silentauthprovider

import com.vk.api.generated.auth.dto.AuthSilentProviderDto

fun AuthSilentProviderDto.toDomainModel() = AuthSilentAuthProvider(
    appPackage = pkg.orEmpty(),
    appSha = sha256,
    weight = weight ?: 0,
)
