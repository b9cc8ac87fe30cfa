/*
 * Each method returns an optional text for one OTP check element, built from a Context and the
 * current CodeState. The retry timeout text is asked for only with a CodeState.WithTime. The
 * nullable return types let an implementation return null for some texts.
 */
package com.vk.auth.ui

import android.content.Context
import com.vk.auth.verification.base.states.CodeState

interface VkCustomOtpCheck {

    fun getOtpCheckTitleText(context: Context, codeState: CodeState): CharSequence?

    fun getOtpCheckSubtitleText(context: Context, codeState: CodeState): CharSequence?

    fun getOtpCheckCodeInputHintText(context: Context, codeState: CodeState): CharSequence?

    fun getOtpCheckRetryTimeoutText(context: Context, codeState: CodeState.WithTime): CharSequence?

    fun getOtpCheckResendButtonText(context: Context, codeState: CodeState): CharSequence?

    fun getOtpCheckAnotherWayButtonText(context: Context, codeState: CodeState): CharSequence?

    fun getOtpCheckContinueButtonText(context: Context, codeState: CodeState): CharSequence?

}
