/*
 * Drives the resend button's countdown: each tick disables the button and shows the time left as
 * minutes and zero-padded seconds, and finishing re-enables it with the plain resend label.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import com.ixrevan.sns.core.common.getTextResource
import android.os.CountDownTimer
import com.ixrevan.sns.core.R
import java.util.concurrent.TimeUnit

internal class ResendCountDownTimer(
    private val fragment: SNSCheckVerificationCodeFragment,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // The whole minutes are turned into seconds and subtracted, which leaves only the seconds
        // past them; 125000 ms gives 2 minutes, 125 minus 120 leaves 5, and the button shows
        // "2:05".
        val minsRemaining = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val secondsRemaining = minsRemaining * 60
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - secondsRemaining
        val textFormatted = "$minsRemaining:${fragment.formatSeconds(secondsLeft)}"

        // The fragment cancels the timer when its view goes away; the guard skips UI work when
        // the fragment is not added.
        if (fragment.isAdded) {
            fragment.resendButton?.isEnabled = false
            fragment.resendButton?.text = fragment.getTextResource(R.string.sns_confirmation_code_resendCountdown)
                .toString()
                .replace("{time}", textFormatted)
        }
    }

    /**
     * Runs once when the count reaches zero and restores the button so a new code can be
     * requested.
     */
    override fun onFinish() {
        if (fragment.isAdded) {
            fragment.resendButton?.isEnabled = true
            fragment.resendButton?.text = fragment.getTextResource(R.string.sns_confirmation_code_action_resend).toString()
        }
    }
}
