/*
 * Pairs a mapped user with a notification count, compared by reference.
 */
package com.vk.superapp.api.dto.auth.exchangetokeninfo

class VkAuthExchangeTokenInfo(
    val usersExchangeUser: UsersExchangeUser,
    val notificationsCount: Int,
)
