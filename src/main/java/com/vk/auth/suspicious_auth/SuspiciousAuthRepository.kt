/*
 * Holds one SendOtpInfo for the suspicious-auth flow; STUB ignores puts and always returns null.
 */
package com.vk.auth.suspicious_auth

import com.vk.superapp.core.api.models.SendOtpInfo

interface SuspiciousAuthRepository {

    fun consumeOtpInfo(): SendOtpInfo?

    fun putOtpInfo(info: SendOtpInfo?)

    companion object {

        val STUB: SuspiciousAuthRepository = object : SuspiciousAuthRepository {
            override fun consumeOtpInfo(): SendOtpInfo? = null
            override fun putOtpInfo(info: SendOtpInfo?) {}
        }
    }
}
