/*
 * Closed set of phone-change events: a request with the new number, followed by either acceptance
 * or cancellation.
 */
package com.selmetec.youla.presentation.events

sealed class PhoneUIEvent : UIEvent {
    class ChangePhone(val phone: String): PhoneUIEvent()
    class AcceptChangePhone: PhoneUIEvent()
    class CancelChangePhone: PhoneUIEvent()
}
