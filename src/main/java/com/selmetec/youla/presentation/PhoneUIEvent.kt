/*
 * UIEvents for editing a phone: ChangePhone carries the number, then accept or cancel.
 */
package com.selmetec.youla.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class PhoneUIEvent : UIEvent {
    data class ChangePhone(val phone: String) : PhoneUIEvent()
    class AcceptChangePhone : PhoneUIEvent()
    class CancelChangePhone : PhoneUIEvent()
}
