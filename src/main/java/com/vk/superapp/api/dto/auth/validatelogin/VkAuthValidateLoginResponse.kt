/*
 * Maps the validate-login DTO to its domain response, with empty strings for missing fields.
 */
package com.vk.superapp.api.dto.auth.validatelogin

import com.vk.superapp.api.dto.auth.VkAuthValidateLoginResponse
import com.vk.api.generated.auth.dto.AuthValidateLoginResponseDto

fun AuthValidateLoginResponseDto.toDomain() = VkAuthValidateLoginResponse(
    result = result.toDomain(),
    sid = sid.orEmpty(),
    phone = phone.orEmpty(),
    email = email.orEmpty()
)

/**
 * first throws NoSuchElementException when no ValidateResult matches, unlike the firstOrNull
 * lookup for service codes.
 */
fun AuthValidateLoginResponseDto.ResultDto.toDomain() =
    VkAuthValidateLoginResponse.ValidateResult.values().first { it.value == value }
