/*
 * Converts generated API response objects into domain types. The response mapper hands its profile
 * to the user mapper, and the JvmName annotation fixes the Java class name that holds these
 * functions.
 */
@file:JvmName("VkAuthExchangeTokenInfoKt")

package com.vk.superapp.api.dto.auth.exchangetokeninfo

import com.vk.api.generated.auth.dto.AuthGetExchangeTokenInfoResponseDto
import com.vk.api.generated.users.dto.UsersExchangeUserDto

fun AuthGetExchangeTokenInfoResponseDto.toDomain(): VkAuthExchangeTokenInfo {
    return VkAuthExchangeTokenInfo(
        profile.toDomain(),
        notificationCounter
    )
}

fun UsersExchangeUserDto.toDomain(): UsersExchangeUser {
    // Copies each field by name with no checks or defaults, so optional values pass through
    // unchanged.
    return UsersExchangeUser(
        firstName = firstName,
        lastName = lastName,
        screenName = screenName,
        id = id,
        photo200 = photo200,
        phone = phone,
        email = email,
        isBanned = isBanned,
        isBannedForever = isBannedForever,
        unbanDate = unbanDate,
        isDeactivated = isDeactivated,
        canActivateUntilDate = canActivateUntilDate,
        isCelebrity = isCelebrity,
        isVerified = isVerified,
        accountSecurityLevel = accountSecurityLevel,
    )
}
