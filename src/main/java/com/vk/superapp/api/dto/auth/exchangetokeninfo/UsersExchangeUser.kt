/*
 * Holds the user profile built by the DTO mapper: the three names are required, while every other
 * field defaults to null, so an absent value stays distinct from false or zero.
 */
package com.vk.superapp.api.dto.auth.exchangetokeninfo

import com.vk.dto.common.id.UserId

/**
 * Being a data class, equals, hashCode and copy cover all fifteen properties.
 */
data class UsersExchangeUser(
    val firstName: String,
    val lastName: String,
    val screenName: String,
    val id: UserId? = null,
    val photo200: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val isBanned: Boolean? = null,
    val isBannedForever: Boolean? = null,
    val unbanDate: Int? = null,
    val isDeactivated: Boolean? = null,
    val canActivateUntilDate: Int? = null,
    val isCelebrity: Boolean? = null,
    val isVerified: Boolean? = null,
    val accountSecurityLevel: Int? = null,
)
