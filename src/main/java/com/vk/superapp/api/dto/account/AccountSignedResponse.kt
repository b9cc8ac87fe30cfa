/*
 * Holds a sign string and its data string, with no parsing or checks.
 */
package com.vk.superapp.api.dto.account

data class AccountSignedResponse(
    val sign: String,
    val data: String
)
