/*
 * Keeps the last put SendOtpInfo in an AtomicReference. consumeOtpInfo reads it without clearing
 * it, so repeated reads return the same value.
 */
package com.vk.auth.suspicious_auth

import com.vk.superapp.core.api.models.SendOtpInfo
import java.util.concurrent.atomic.AtomicReference

internal class SuspiciousAuthRepositoryImpl : SuspiciousAuthRepository {
    private val otpInfo = AtomicReference<SendOtpInfo?>(null)

    override fun consumeOtpInfo(): SendOtpInfo? = otpInfo.get()

    override fun putOtpInfo(info: SendOtpInfo?) {
        otpInfo.set(info)
    }
}
