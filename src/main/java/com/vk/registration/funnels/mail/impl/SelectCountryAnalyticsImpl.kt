/*
 * Turns country picker actions into funnel events. Opening the picker logs SELECT_COUNTRY. Picking
 * a country or proceeding with another country code each logs its own event, and both carry the
 * country id in a SELECT_COUNTRY_NAME field.
 */
package com.vk.registration.funnels.mail.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.mail.SelectCountryAnalytics

class SelectCountryAnalyticsImpl : SelectCountryAnalytics {
    override fun onCountrySelected(countryId: String) {
        // countryId is passed through as the field value without any check, so an empty or unknown
        // id is logged just as it was given.
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.SELECT_COUNTRY_DONE,
            fields = arrayListOf(
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.SELECT_COUNTRY_NAME,
                    "",
                    "",
                    countryId
                )
            )
        )
    }

    override fun onProceedWithAnotherCountryCode(countryId: String) {
        // This uses the same field as onCountrySelected and only the event type differs, so the
        // two actions can be told apart by event type.
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.PROCEED_OTHER_COUNTRY_CODE,
            fields = arrayListOf(
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.SELECT_COUNTRY_NAME,
                    "",
                    "",
                    countryId
                )
            )
        )
    }

    override fun onSelectCountry() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.SELECT_COUNTRY
        )
    }
}
