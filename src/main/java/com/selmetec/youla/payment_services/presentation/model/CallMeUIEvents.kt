/*
 * Two UI events that carry no data and are told apart only by type.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class CallMeUIEvents : UIEvent {
    class CallMePhone : CallMeUIEvents()
    class Cancel : CallMeUIEvents()
}
