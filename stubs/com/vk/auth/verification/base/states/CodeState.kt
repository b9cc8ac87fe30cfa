// Stand-in for the maker's sign-in SDK code-check states (com.vk.auth.verification.base.states.CodeState): how the code
// was sent (SMS, call, push, app, e-mail, ...), when it may be sent again, and the state that follows.
package com.vk.auth.verification.base.states

import java.io.Serializable
import java.util.concurrent.TimeUnit

sealed class CodeState : BaseCodeState(), Serializable {

    private var nextState: CodeState? = null

    /** The state shown once this one is over (e.g. "code not received", then the resend kind). */
    fun setNext(state: CodeState) {
        nextState = state
    }

    fun next(): CodeState? = nextState

    /** A sent code: the time it was asked for, the wait before a new one may be asked for, and its length. */
    abstract class WithTime(
        val validateRequestTime: Long,
        val timeToResendMs: Long,
        private val codeLength: Int,
    ) : CodeState() {
        override val digitsCount: Int
            get() = codeLength

        fun canResend(now: Long = System.currentTimeMillis()): Boolean = now >= validateRequestTime + timeToResendMs
    }

    class SmsWait(
        validateRequestTime: Long,
        timeToResendMs: Long = DEFAULT_DELAY,
        codeLength: Int = DEFAULT_CODE_LENGTH,
    ) : WithTime(validateRequestTime, timeToResendMs, codeLength)

    class CallResetWait(
        validateRequestTime: Long,
        timeToResendMs: Long = DEFAULT_DELAY,
        codeLength: Int = DEFAULT_CODE_LENGTH,
    ) : WithTime(validateRequestTime, timeToResendMs, codeLength)

    class CallResetWithPhoneWait(
        validateRequestTime: Long,
        timeToResendMs: Long = DEFAULT_DELAY,
        codeLength: Int = DEFAULT_CODE_LENGTH,
        val callerPhoneMask: String = "",
    ) : WithTime(validateRequestTime, timeToResendMs, codeLength)

    class VoiceCallWait(
        validateRequestTime: Long,
        timeToResendMs: Long = DEFAULT_DELAY,
        codeLength: Int = DEFAULT_CODE_LENGTH,
    ) : WithTime(validateRequestTime, timeToResendMs, codeLength)

    class PushWait(
        validateRequestTime: Long,
        timeToResendMs: Long = 0L,
        codeLength: Int = DEFAULT_CODE_LENGTH,
    ) : WithTime(validateRequestTime, timeToResendMs, codeLength)

    class AppWait(
        validateRequestTime: Long,
        codeLength: Int = DEFAULT_CODE_LENGTH,
    ) : WithTime(validateRequestTime, 0L, codeLength)

    class EmailWait(
        validateRequestTime: Long,
        timeToResendMs: Long = DEFAULT_DELAY,
        codeLength: Int = DEFAULT_CODE_LENGTH,
        val emailMask: String? = null,
    ) : WithTime(validateRequestTime, timeToResendMs, codeLength)

    /** Before a reset call: the user's masked phone, to be confirmed first. */
    class CallResetPreview(val userPhoneMask: String) : CodeState()

    class CallInWait : CodeState()

    class LibverifyMobileId : CodeState()

    class LibverifyMessengersPushWait(val messengerIconRes: Int, val messengerName: String) : CodeState()

    class CheckAccess : CodeState()

    /** Sign-in with a passkey; unique when no other way to confirm is offered. */
    class Passkey(val isUniqueFactor: Boolean) : CodeState()

    class NotReceive(val attempt: Int = 0) : CodeState()

    companion object {
        val DEFAULT_DELAY: Long = TimeUnit.MINUTES.toMillis(1)
    }
}
