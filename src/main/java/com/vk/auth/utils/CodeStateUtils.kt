/*
 * Turns an auth or phone-validation server answer into a chain of CodeState steps for code entry.
 * Each public method maps the answer's validation type to a waiting state, links it with setNext
 * to a NotReceive(0) state, and links that to the state for the resend type. Both private mappers
 * stamp the current time, copy delay and code length from the answer, and return the supplied
 * state for unmapped or null types. A null answer returns the fallback alone, with no chain.
 */
package com.vk.auth.utils

import com.vk.auth.verification.base.states.CodeState
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.ValidationType

object CodeStateUtils {

    /**
     * The default fallback is built on each call, so its timestamp is the call time; for example,
     * SMS as the type and CALL_RESET as the resend type give SmsWait, then NotReceive(0), then
     * CallResetWait.
     */
    fun getCodeStateFromAuthAnswer(
        response: AuthAnswer?,
        fallback: CodeState = CodeState.SmsWait(System.currentTimeMillis())
    ): CodeState = response?.let {
        stateFromAuthAnswer(it.validationType, fallback, it).apply {
            setNext(CodeState.NotReceive(0).apply {
                // A null or unmapped resend type makes this last step the given fallback state.
                setNext(stateFromAuthAnswer(it.validationResendType, fallback, it))
            })
        }
    } ?: fallback

    fun getCodeStateFromValidatePhone(
        response: VkAuthValidatePhoneResult?,
        fallback: CodeState = CodeState.SmsWait(System.currentTimeMillis())
    ): CodeState = response?.let {
        stateFromValidatePhone(it.validationType, fallback, it).apply {
            setNext(CodeState.NotReceive(0).apply {
                setNext(stateFromValidatePhone(it.validationResendType, fallback, it))
            })
        }
    } ?: fallback

    private fun stateFromValidatePhone(
        type: VkAuthValidatePhoneResult.ValidationType?,
        state: CodeState,
        result: VkAuthValidatePhoneResult
    ): CodeState {
        val currentTimeMillis = System.currentTimeMillis()
        val delayMillis = (result.delayMillis)
        return when (type) {
            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_SMS -> CodeState.SmsWait(
                currentTimeMillis,
                delayMillis,
                result.codeLength
            )

            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_IVR -> CodeState.VoiceCallWait(
                currentTimeMillis,
                delayMillis
            )

            // Call reset either shows a preview with the masked phone first (empty text when
            // absent) or goes straight to waiting.
            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_CALL_RESET -> if (result.needShowCallResetPreview) {
                CodeState.CallResetPreview(result.maskedPhone ?: "")
            } else {
                CodeState.CallResetWait(
                    currentTimeMillis,
                    delayMillis,
                    result.codeLength
                )
            }

            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_PUSH -> CodeState.PushWait(
                currentTimeMillis,
                codeLength = result.codeLength,
            )

            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_EMAIL -> CodeState.EmailWait(
                currentTimeMillis,
                delayMillis,
                result.codeLength,
                result.maskedEmail,
            )

            // The flag is true only when the answer offers no resend type.
            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_PASSKEY -> CodeState.Passkey(
                result.validationResendType == null
            )

            else -> state
        }
    }

    private fun stateFromAuthAnswer(
        type: ValidationType?,
        state: CodeState,
        answer: AuthAnswer
    ): CodeState {
        val currentTimeMillis = System.currentTimeMillis()
        val delayMillis = (answer.delay)
        // Covers SMS, call reset, push and email only; any other value, including null, yields the
        // given state.
        return when (type) {
            ValidationType.SMS -> CodeState.SmsWait(
                currentTimeMillis,
                delayMillis,
                answer.codeLength
            )

            ValidationType.CALL_RESET -> CodeState.CallResetWait(
                currentTimeMillis,
                delayMillis,
                answer.codeLength
            )

            ValidationType.PUSH -> CodeState.PushWait(
                currentTimeMillis,
                codeLength = answer.codeLength
            )

            ValidationType.EMAIL -> CodeState.EmailWait(
                currentTimeMillis,
                delayMillis,
                answer.codeLength,
                answer.emailMask
            )

            else -> state
        }
    }
}
