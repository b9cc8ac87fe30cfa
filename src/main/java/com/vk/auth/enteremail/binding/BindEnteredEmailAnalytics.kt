/*
 * Reports the email-binding verification screen's user events to the registration funnel.
 * Construction marks entry to the screen, registers its screen fields with the tracker and arms
 * the one-time code-input report. The remaining methods forward invalid-code, resend and success
 * events without any state.
 */
package com.vk.auth.enteremail.binding

import com.vk.auth.enteremail.CommonEmailRegAnalyticsFieldsGenerator
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class BindEnteredEmailAnalytics(
    isSkippable: Boolean,
    isAdditionalSignUp: Boolean
) {

    // The code input interaction is reported only once, on the first non-empty code
    private var awaitingCodeInput = false

    init {
        val generator = CommonEmailRegAnalyticsFieldsGenerator(isSkippable, isAdditionalSignUp)
        RegistrationFunnel.onProceedToBindEnteredEmailScreen()
        RegistrationFunnelsTracker.setScreenFields(
            SchemeStatSak.EventScreen.EMAIL_VERIFICATION,
            generator.generateFieldsForEmailRegistrationScreens()
        )
        // The flag is set only after the screen is registered, so every new instance reports the
        // first code interaction once.
        awaitingCodeInput = true
    }

    fun onBindEnteredEmailCodeInputInteraction(code: String) {
        // An empty code does not count as input. After the first report, later edits stay silent,
        // even if the field is cleared.
        if (awaitingCodeInput && code.isNotEmpty()) {
            RegistrationFunnel.onBindEnteredEmailCodeInputInteraction()
            awaitingCodeInput = false
        }
    }

    fun onBindEnteredEmailInvalidCode() {
        RegistrationFunnel.onBindEnteredEmailInvalidCode()
    }

    fun onBindEnteredEmailResendTapped() {
        RegistrationFunnel.onBindEnteredEmailResendTapped()
    }

    fun onBindEnteredEmailVerificationSuccess() {
        RegistrationFunnel.onBindEnteredEmailVerificationSuccess()
    }
}
