package com.selmetec.youla.phone_confirm.presentation

import com.selmetec.youla.presentation.events.RouteEvent

/**
 * PhoneConfirmRouter handles these. A new subclass does nothing until a branch is added there.
 */
sealed class PhoneConfirmRouterEvent : RouteEvent {

    /**
     * Opens phone confirm fragment
     */
    class OpenPhoneConfirmFragment(val phone: String) : PhoneConfirmRouterEvent()

    /**
     * Opens code confirm fragment
     */
    class OpenCodeConfirmFragment(val phone: String) : PhoneConfirmRouterEvent()

    /**
     * Sends success result and closes phone confirmation
     */
    class SuccessConfirmation(val confirmedPhone: String) : PhoneConfirmRouterEvent()
}
