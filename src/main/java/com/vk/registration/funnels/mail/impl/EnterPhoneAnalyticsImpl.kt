/*
 * Maps each action and failure on the phone entry screen to one RegistrationFunnelsTracker call.
 * Most methods send a single event type with no fields. onScreenProceed sets screen fields first
 * and then reports the proceed. Closing the passkey alert is reported as a return from a dialog,
 * not as an event. Every call goes to the same tracker, and this class keeps no state of its own.
 */
package com.vk.registration.funnels.mail.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.mail.EnterPhoneAnalytics

class EnterPhoneAnalyticsImpl : EnterPhoneAnalytics {
    override fun onScreenProceed() {
        // This is the same screen as EnterMailAnalyticsImpl uses, but the field values phone_auth
        // and vkid set this flow apart from the mail one.
        RegistrationFunnelsTracker.setScreenFields(
            screen = SchemeStatSak.EventScreen.SILENT_AUTH_MAIL,
            fields = arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply {
                add(
                    SchemeStatSak.RegistrationFieldItem(
                        SchemeStatSak.RegistrationFieldItem.Name.MAIN_SCREEN_TYPE,
                        "",
                        "",
                        "phone_auth"
                    )
                )
                add(
                    SchemeStatSak.RegistrationFieldItem(
                        SchemeStatSak.RegistrationFieldItem.Name.REG_SOURCE,
                        "",
                        "",
                        "vkid"
                    )
                )
            }
        )
        // This must keep the same screen value as the setScreenFields call above; to is null, so
        // no destination screen is passed.
        RegistrationFunnelsTracker.onScreenProceed(
            current = SchemeStatSak.EventScreen.SILENT_AUTH_MAIL,
            to = null
        )
    }

    override fun onScreenLoadingError() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_LOADING_FAILED
        )
    }

    override fun onNoAvailableFactors() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.ALERT_NO_AVAILABLE_FACTORS
        )
    }

    override fun onInputNumberInteraction() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.INPUT_NUMBER_INTERACTION
        )
    }

    override fun onCorrectPhone() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.INPUT_PHONE
        )
    }

    override fun onIncorrectPhone() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.INCORRECT_PHONE_NUMBER
        )
    }

    override fun onClosePasskeyUnavailableAlert() {
        // The alert screen ALERT_KEYS_NOT_SUPPORTED is named as the dialog being returned from,
        // and no event type is sent.
        RegistrationFunnelsTracker.onReturnFromDialogWithAction(
            current = SchemeStatSak.EventScreen.ALERT_KEYS_NOT_SUPPORTED
        )
    }

    override fun onExistingPhoneNumber() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.EXISTING_PHONE_NUMBER
        )
    }

    override fun onCommonServerError() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.COMMON_SERVER_ERROR
        )
    }

    override fun onCreateAccountClicked() {
        // EnterMailAnalyticsImpl logs CHOOSE_REGISTRATION_TAP here, but this screen logs
        // REGISTRATION_START, the same event that RegistrationAnalyticsImpl.onOpenVkidRegistration
        // sends.
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.REGISTRATION_START
        )
    }
}
