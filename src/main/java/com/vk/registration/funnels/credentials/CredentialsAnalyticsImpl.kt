/*
 * Forwards credential-saving and sign-in suggestion callbacks to the registration funnel tracker.
 * Each of the six methods sends one fixed event type whose name matches the callback. No state is
 * kept between calls, so the order of calls and any repeats are passed through unchanged.
 */
package com.vk.registration.funnels.credentials

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.CredentialsAnalytics

class CredentialsAnalyticsImpl : CredentialsAnalytics {

    override fun onSmartLockSaveSuggest() {
        RegistrationFunnelsTracker.event(SchemeStatSak.TypeRegistrationItem.EventType.SMART_LOCK_SAVE_SUGGEST)
    }

    override fun onSmartLockSavingConfirmed() {
        RegistrationFunnelsTracker.event(SchemeStatSak.TypeRegistrationItem.EventType.SMART_LOCK_SAVING_CONFIRMED)
    }

    override fun onSmartLockSavingDeclined() {
        RegistrationFunnelsTracker.event(SchemeStatSak.TypeRegistrationItem.EventType.SMART_LOCK_SAVING_DECLINED)
    }

    override fun onSmartLockUseAgreed() {
        RegistrationFunnelsTracker.event(SchemeStatSak.TypeRegistrationItem.EventType.SMART_LOCK_USE_AGREED)
    }

    override fun onSmartLockUseCanceled() {
        RegistrationFunnelsTracker.event(SchemeStatSak.TypeRegistrationItem.EventType.SMART_LOCK_USE_CANCELED)
    }

    override fun onSmartLockUseSuggest() {
        RegistrationFunnelsTracker.event(SchemeStatSak.TypeRegistrationItem.EventType.SMART_LOCK_USE_SUGGEST)
    }
}
