/*
 * Reports the OnePass promo flow to the registration funnel. Entering the promo is recorded as a
 * screen transition to PROMO_ONEPASS through onScreenProceed. The agree and cancel taps are plain
 * events with no extra fields and no user id.
 */
package com.vk.registration.funnels.onepasspromo

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.OnePassPromoAnalytics

class OnePassPromoAnalyticsImpl : OnePassPromoAnalytics {

    override fun onProceedToOnePassPromo() {
        RegistrationFunnelsTracker.onScreenProceed(
            to = SchemeStatSak.EventScreen.PROMO_ONEPASS,
        )
    }

    override fun onOnePassConnectAgreeTap() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.ONEPASS_CONNECT_AGREE_TAP,
        )
    }

    override fun onOnePassConnectCancelTap() {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.ONEPASS_CONNECT_CANCEL_TAP,
        )
    }
}
