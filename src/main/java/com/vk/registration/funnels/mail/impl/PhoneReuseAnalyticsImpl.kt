/*
 * Reports a phone reuse request to the shared registration funnels tracker as a single
 * PHONE_REUSE_REQUESTED event with no fields.
 */
package com.vk.registration.funnels.mail.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.mail.PhoneReuseAnalytics

class PhoneReuseAnalyticsImpl : PhoneReuseAnalytics {
    override fun onPhoneReuseRequested() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.PHONE_REUSE_REQUESTED
        )
    }
}
