/*
 * Reports the phone actualization screen to the registration funnel, passing the raw value of the
 * given UserId on every call so each record is tied to that user. Opening the screen goes through
 * onScreenProceed to CONFIRM_ACTUAL_PHONE_BY_USER, and closing it goes through onScreenReturn. The
 * yes, change-phone and user-close taps are sent as events. onCloseScreen and onCloseScreenByUser
 * stay separate: the first records the screen return, while the second records the close tap as an
 * event.
 */
package com.vk.registration.funnels.phoneactualization

import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.PhoneActualizationAnalytics

internal class PhoneActualizationAnalyticsImpl : PhoneActualizationAnalytics {

    override fun onOpenScreen(userId: UserId) {
        RegistrationFunnelsTracker.onScreenProceed(
            to = SchemeStatSak.EventScreen.CONFIRM_ACTUAL_PHONE_BY_USER,
            userId = userId.value
        )
    }

    override fun onCloseScreen(userId: UserId) {
        RegistrationFunnelsTracker.onScreenReturn(
            userId = userId.value
        )
    }

    override fun onYesClick(userId: UserId) {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.AGREE_ACTUAL_PHONE_TAP,
            userId = userId.value
        )
    }

    override fun onChangePhoneClick(userId: UserId) {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.CHANGE_ACTUAL_PHONE_TAP,
            userId = userId.value
        )
    }

    override fun onCloseScreenByUser(userId: UserId) {
        RegistrationFunnelsTracker.event(
            eventType = SchemeStatSak.TypeRegistrationItem.EventType.CONFIRM_ACTUAL_PHONE_BY_USER_CLOSE_TAP,
            userId = userId.value
        )
    }
}
