/*
 * Value pairing a user id with an exchange token; equality compares both fields.
 */
package com.vk.silentauthbylogin.domain

import com.vk.dto.common.id.UserId

data class ExchangeTokenForSilentLogin(
    val userId: UserId,
    val exchangeToken: String
)
