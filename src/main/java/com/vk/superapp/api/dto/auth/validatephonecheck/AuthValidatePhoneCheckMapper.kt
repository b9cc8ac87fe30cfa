/*
 * Maps the phone-check DTO to the domain response, renaming phone to phoneMask and turning null
 * strings into empty ones.
 */
package com.vk.superapp.api.dto.auth.validatephonecheck

import com.vk.api.generated.auth.dto.AuthValidatePhoneCheckResponseDto

fun AuthValidatePhoneCheckResponseDto.toDomainModel() = AuthValidatePhoneCheckResponse(
    status = status,
    phoneMask = phone.orEmpty(),
    sid = sid.orEmpty(),
)
