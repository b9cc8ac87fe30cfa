/*
 * Closed set of two UIEvents: request a phone call, or cancel.
 */
package com.selmetec.youla.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class CallMeUIEvents : UIEvent {
    class CallMePhone : CallMeUIEvents()
    class Cancel : CallMeUIEvents()
}
