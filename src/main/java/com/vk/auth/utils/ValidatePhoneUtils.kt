/*
 * Maps a phone validation result to the waiting CodeState that its validation type calls for,
 * timed from the current clock and the result's delay. Any other type returns the caller's
 * fallback unchanged.
 */
package com.vk.auth.utils

import com.vk.auth.api.models.ValidatePhoneResult
import com.vk.auth.verification.base.CodeState

object ValidatePhoneUtils {
    fun getCodeState(validatePhoneResult: ValidatePhoneResult, fallback: CodeState): CodeState {
        val now = System.currentTimeMillis()
        val delay = validatePhoneResult.delayMillis

        // Example: SMS with delayMillis 60000 gives SmsWait(now, 60000), which expires once 60000
        // ms have passed.
        return when (validatePhoneResult.validationType) {
            ValidatePhoneResult.ValidationType.VALIDATION_TYPE_SMS -> CodeState.SmsWait(now, delay)
            ValidatePhoneResult.ValidationType.VALIDATION_TYPE_IVR -> CodeState.VoiceCallWait(now, delay)
            ValidatePhoneResult.ValidationType.VALIDATION_TYPE_CALL_RESET -> CodeState.CallResetWait(now, delay)
            else -> fallback
        }
    }
}
