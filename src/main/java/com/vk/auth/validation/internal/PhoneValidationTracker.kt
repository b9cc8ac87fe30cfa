/*
 * Reports phone-validation screen events to the registration funnel analytics. Each instance
 * method first sets a CAN_SKIP field on the VERIFICATION_ASK_NUMBER screen, using the flag stored
 * by init, and then fires its funnel event. If init has not been called, that flag stays false.
 * Companion methods fire their events directly, without setting screen fields, so they need no
 * instance or prior init.
 */
package com.vk.auth.validation.internal

import com.vk.auth.verification.base.StatRegistrationField
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.toAnalyticsBoolean
import com.vk.stat.sak.scheme.SchemeStatSak

internal class PhoneValidationTracker {

    /**
     * Read by all six instance events through trackScreenAndRun, and false until init overwrites
     * it.
     */
    private var canSkip: Boolean = false

    // Attaches the current "can skip" state to the screen before reporting the funnel event
    private fun trackScreenAndRun(block: () -> Unit) {
        RegistrationFunnelsTracker.setScreenFields(
            screen = SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER,
            fields = arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply {
                add(CanSkip(canSkip).toRegistrationField())
            }
        )
        block()
    }

    fun init(canSkip: Boolean) {
        this.canSkip = canSkip
    }

    fun onSkipValidation() {
        trackScreenAndRun { RegistrationFunnel.onPhoneRevalidationClosed() }
    }

    fun onServiceLogout() {
        trackScreenAndRun { RegistrationFunnel.onValidationServiceLogout() }
    }

    fun onOpenError() {
        trackScreenAndRun { RegistrationFunnel.onPhoneValidationErrorOpened() }
    }

    fun onOpenValidationDialog() {
        trackScreenAndRun { RegistrationFunnel.onProceedToPhoneRevalidationOpened() }
    }

    fun onOpenUnlinkAlert() {
        trackScreenAndRun { RegistrationFunnel.onProceedToAlertUnlinkPhoneOpened() }
    }

    fun onCloseUnlinkAlert() {
        trackScreenAndRun { RegistrationFunnel.onProceedToAlertUnlinkPhoneClosed() }
    }

    /**
     * Wraps the flag as a CAN_SKIP registration field in which only valueBoolean carries data.
     */
    class CanSkip(val value: Boolean) : StatRegistrationField {
        override fun toRegistrationField(): SchemeStatSak.RegistrationFieldItem {
            return SchemeStatSak.RegistrationFieldItem(
                name = SchemeStatSak.RegistrationFieldItem.Name.CAN_SKIP,
                source = "",
                valueString = "",
                valueBoolean = value.toAnalyticsBoolean()
            )
        }
    }

    /**
     * Events here do not depend on canSkip, so callers can report them without holding a tracker
     * instance.
     */
    companion object {

        fun onOpenPhoneChange() {
            RegistrationFunnel.onProceedToPhoneChangeOpened()
        }

        fun onOpenSuccessPhoneUnlink() {
            RegistrationFunnel.onProceedToSuccessUnlinkPhoneOpened()
        }

        fun onOpenSuccessPhoneConfirm() {
            RegistrationFunnel.onProceedToSuccessConfirmPhoneOpened()
        }

        fun onCloseSuccessDialog() {
            RegistrationFunnel.onProceedToNowhere()
        }

        fun onClosePhoneChange() {
            RegistrationFunnelsTracker.onScreenReturn(
                current = SchemeStatSak.EventScreen.PHONE_CHANGE_ACCOUNT,
                to = SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER
            )
        }

        /**
         * Passes null for both screens instead of naming them explicitly as onClosePhoneChange
         * does.
         */
        fun onScreenReturn() {
            RegistrationFunnelsTracker.onScreenReturn(null, null)
        }
    }

}
