/*
 * Sends events from the mail password screen to the registration funnel tracker, one fixed event
 * type for each method.
 */
package com.vk.auth.smartflow.impl.mail.password

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType

internal class MailPasswordAnalytics {

    fun onIncorrectPassword() {
        RegistrationFunnelsTracker.event(EventType.INCORRECT_PASSWORD)
    }

    fun onMailLimitError() {
        RegistrationFunnelsTracker.event(EventType.ENTER_PASSWORD_MAIL_LIMIT_ERROR)
    }

    fun onForgetPasswordClick() {
        RegistrationFunnelsTracker.event(EventType.FORGOT_PASSWORD)
    }

    /**
     * A tap on continue is logged as the start of gray-link authorization.
     */
    fun onContinueClick() {
        RegistrationFunnelsTracker.event(EventType.START_AUTH_BY_GRAY_LINK)
    }
}
