/*
 * Result variant carrying a silent token with its uuid, ttl and user id.
 */
package com.vk.qr.auth

data class QrAuthSilentToken(
    override val status: QrAuthCodeStatus,
    val silentToken: String,
    val uuid: String,
    val ttl: Long,
    val userId: Long
) : QrAuthResult(status)
