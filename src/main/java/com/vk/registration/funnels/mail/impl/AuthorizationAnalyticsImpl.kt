/*
 * Reports a silent-token exchange to the shared RegistrationFunnelsTracker and picks the funnel
 * event type from whether the login is silent.
 */
package com.vk.registration.funnels.mail.impl

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.mail.AuthorizationAnalytics

class AuthorizationAnalyticsImpl : AuthorizationAnalytics {
    override fun onExchangeSilentToken(silentToken: String, silentTokenUuid: String, isSilentLogin: Boolean) {
        // When isSilentLogin is true the FAST_ variant is chosen; the token and its UUID go to the
        // tracker unchanged either way.
        val eventType =
            if (isSilentLogin) {
                SchemeStatSak.TypeRegistrationItem.EventType.FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION
            } else {
                SchemeStatSak.TypeRegistrationItem.EventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION
            }
        RegistrationFunnelsTracker.onExchangeSilentToken(silentToken, silentTokenUuid, eventType)
    }
}
