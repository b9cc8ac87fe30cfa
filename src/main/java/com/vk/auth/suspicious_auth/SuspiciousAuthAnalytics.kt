/*
 * Sends suspicious-auth analytics through shared trackers: a DOUBTFUL_AUTH_CHECK event, a move to
 * the DOUBTFUL_AUTH screen, and DOUBTFUL_AUTH added as a flow source.
 */
package com.vk.auth.suspicious_auth

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory

class SuspiciousAuthAnalytics internal constructor() {
    fun trackSuspiciousAuthCheck() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.DOUBTFUL_AUTH_CHECK,
            screenToSend = SchemeStatSak.EventScreen.DOUBTFUL_AUTH
        )
    }

    /**
     * Reports the screen through the funnel tracker's screen-proceed call, not as a typed event
     * like the check.
     */
    fun trackSuspiciousAuthOpen() {
        RegistrationFunnelsTracker.onScreenProceed(
            to = SchemeStatSak.EventScreen.DOUBTFUL_AUTH
        )
    }

    fun addSuspiciousAuthFlowSource() {
        RegistrationStatParamsFactory.addFlowSource(RegistrationStatParamsFactory.AnalyticsFlowSource.DOUBTFUL_AUTH)
    }
}
