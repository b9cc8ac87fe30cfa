/*
 * Logs actions on the saved accounts list. Tapping an account or choosing another one each sends
 * one event. Proceeding from the list reports a proceed from START_PROCEED_AS together with the
 * account count.
 */
package com.vk.registration.funnels.mail.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.mail.VkidAccountsListAnalytics

class VkidAccountsListAnalyticsImpl : VkidAccountsListAnalytics {
    override fun onAccountClicked() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_SAVED_START
        )
    }

    override fun onLoginAnotherClicked() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.CHOOSE_ANOTHER_ACCOUNT
        )
    }

    override fun onProceedWithAccounts(count: Int) {
        // to is null, so no destination screen is given, and the count is sent as an ACCOUNTS_CNT
        // field.
        RegistrationFunnelsTracker.onScreenProceed(
            current = SchemeStatSak.EventScreen.START_PROCEED_AS,
            to = null,
            fields = arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply {
                // The string template turns count into text, so 3 is sent as "3", and zero or
                // negative values pass through unchanged.
                add(
                    SchemeStatSak.RegistrationFieldItem(
                        SchemeStatSak.RegistrationFieldItem.Name.ACCOUNTS_CNT,
                        "",
                        "",
                        "$count"
                    )
                )
            }
        )
    }
}
