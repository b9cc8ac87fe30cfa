/*
 * Records funnel analytics for the mail entry screen. A tap on account creation becomes a single
 * tracker event. Proceeding from the screen first sets the screen fields and then reports the
 * proceed, and both calls use SILENT_AUTH_MAIL.
 */
package com.vk.registration.funnels.mail.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.mail.EnterMailAnalytics

class EnterMailAnalyticsImpl : EnterMailAnalytics {
    override fun onCreateAccountClicked() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.CHOOSE_REGISTRATION_TAP,
        )
    }

    override fun onScreenProceed() {
        // These fields mark the screen as email_auth with mail as the registration source;
        // EnterPhoneAnalyticsImpl uses the same screen with phone_auth and vkid instead.
        RegistrationFunnelsTracker.setScreenFields(
            screen = SchemeStatSak.EventScreen.SILENT_AUTH_MAIL,
            fields = arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply {
                add(
                    SchemeStatSak.RegistrationFieldItem(
                        SchemeStatSak.RegistrationFieldItem.Name.MAIN_SCREEN_TYPE,
                        "",
                        "",
                        "email_auth"
                    )
                )
                add(
                    SchemeStatSak.RegistrationFieldItem(
                        SchemeStatSak.RegistrationFieldItem.Name.REG_SOURCE,
                        "",
                        "",
                        "mail"
                    )
                )
            }
        )
        // This runs after setScreenFields for the same screen, and to is null, so no destination
        // screen is named.
        RegistrationFunnelsTracker.onScreenProceed(
            current = SchemeStatSak.EventScreen.SILENT_AUTH_MAIL,
            to = null
        )
    }
}
