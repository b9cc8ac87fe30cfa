/*
 * Declares a help-click user-interface event nested under the auto-renewal event type.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class VasAutoRenewalUIEvent : UIEvent {
    class HelpClick : UIEvent
}
