/*
 * Marks the start of a registration: it logs REGISTRATION_START and sets the registration stat
 * flow type to AUTH_WITHOUT_PASSWORD.
 */
package com.vk.registration.funnels.mail.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.mail.RegistrationAnalytics
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory

class RegistrationAnalyticsImpl : RegistrationAnalytics {
    override fun onOpenVkidRegistration() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.REGISTRATION_START
        )
        // This runs after the event call, and the flow type is stored on
        // RegistrationStatParamsFactory, not on the funnels tracker.
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
    }
}
