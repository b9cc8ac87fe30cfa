/*
 * Result variant carrying an access token, its expiry in seconds and a user id.
 */
package com.vk.qr.auth

data class QrAuthAccessToken(
    override val status: QrAuthCodeStatus,
    val accessToken: String,
    val expiresInSec: Int,
    val userId: Long
) : QrAuthResult(status)
