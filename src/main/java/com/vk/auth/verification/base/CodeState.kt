/*
 * Models the wait for a verification code as a Serializable chain of states that next() advances.
 * Timed states expire at initTime + delay and then lead to NotReceive. NotReceive starts an SMS
 * wait on attempt 0 and a voice call wait from attempt 1 on.
 */
package com.vk.auth.verification.base

import java.io.Serializable
import java.util.concurrent.TimeUnit

interface CodeState : Serializable {

    fun next(): CodeState

    companion object {
        val DEFAULT_DELAY = TimeUnit.MINUTES.toMillis(1)
    }

    class AppWait(initTime: Long) : WithTime(initTime, 0) {
        /**
         * Has zero delay, so it expires on the first check after its initTime.
         */
        override fun next(): CodeState = NotReceive(0, 0)
    }

    class SmsWait(initTime: Long, delay: Long, private var attempt: Int = 0) : WithTime(initTime, delay) {
        override fun next(): CodeState = NotReceive(attempt)
    }

    class VoiceCallWait(initTime: Long, delay: Long) : WithTime(initTime, delay) {
        /**
         * Leads to NotReceive(2), whose next() is another VoiceCallWait, so voice call waits
         * repeat.
         */
        override fun next(): CodeState = NotReceive(2)
    }

    class CallResetWait(initTime: Long, delay: Long) : WithTime(initTime, delay) {
        override fun next(): CodeState = NotReceive(3)
    }

    class NotReceive(val attempt: Int = 0, private var nextDelay: Long = DEFAULT_DELAY) : CodeState {
        override fun next(): CodeState {
            // Example: SmsWait with attempt 0 expires to NotReceive(0), which gives SmsWait with
            // attempt 1. That one leads to NotReceive(1) and then to VoiceCallWait.
            return if (attempt < 1) {
                SmsWait(System.currentTimeMillis(), nextDelay, attempt + 1)
            } else {
                VoiceCallWait(System.currentTimeMillis(), nextDelay)
            }
        }
    }

    abstract class WithTime(val initTime: Long, val delay: Long) : CodeState

}
