/*
 * Reports email-entry screen events to the registration funnel. Constructing an instance registers
 * the screen's fields and records one arrival at the screen, so each construction counts as a
 * visit. Every other method forwards one user action or error to the funnel. The two alert methods
 * also attach a field naming the did-not-send alert.
 */
package com.vk.auth.enteremail

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class EnterEmailAnalytics(isSkippable: Boolean, isAdditionalSignUp: Boolean) {
    /**
     * Stays true until the first non-empty input is reported, so the input-interaction event fires
     * at most once per instance.
     */
    private var firstInputPending = true

    init {
        RegistrationFunnelsTracker.setScreenFields(
            screen = SchemeStatSak.EventScreen.REGISTRATION_EMAIL,
            fields = CommonEmailRegAnalyticsFieldsGenerator(
                isSkippable = isSkippable,
                isAdditionalSignUp = isAdditionalSignUp
            ).generateFieldsForEmailRegistrationScreens()
        )
        RegistrationFunnel.onProceedToEnterEmailScreen()
    }

    fun onEnterEmailInputInteraction(emailInput: String) {
        // Empty input, for example after the user clears the field, is not counted and leaves the
        // flag set.
        if (firstInputPending && emailInput.isNotEmpty()) {
            RegistrationFunnel.onEnterEmailInputInteraction()
            firstInputPending = false
        }
    }

    fun onEnterEmailSkipTapped() {
        RegistrationFunnel.onEnterEmailSkipTapped()
    }

    fun onEnterEmailAlreadyUserError() {
        RegistrationFunnel.onEnterEmailAlreadyUsedError()
    }

    fun onEnterEmailDidNotSendErrorAlert() {
        RegistrationFunnel.onEnterEmailDidNotSendErrorAlert()
    }

    fun onEnterEmailInputError() {
        RegistrationFunnel.onEnterEmailInputError()
    }

    /**
     * Uses the same alert value as onEnterEmailAlertResendTapped, so both dialog outcomes refer to
     * one alert.
     */
    fun onErrorAlertClose() {
        RegistrationFunnel.onEmailErrorAlertClose(
            mutableListOf(
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.ALERT,
                    "", "",
                    "email_did_not_send_alert"
                )
            )
        )
    }

    fun onEnterEmailAlertResendTapped() {
        RegistrationFunnel.onEnterEmailAlertResendTapped(
            mutableListOf(
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.ALERT,
                    "", "",
                    "email_did_not_send_alert"
                )
            )
        )
    }

    fun onEnterEmailContinueTapped() {
        RegistrationFunnel.onContinueTap()
    }

    companion object
}
