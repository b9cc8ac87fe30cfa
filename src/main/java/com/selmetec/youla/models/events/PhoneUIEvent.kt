/*
 * A sealed UIEvent set for a phone change: one event carries the new number and two carry no data.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.adapters.UIEvent

sealed class PhoneUIEvent : UIEvent {

    class ChangePhone(val phone: String) : PhoneUIEvent()
    class AcceptChangePhone : PhoneUIEvent()
    class CancelChangePhone : PhoneUIEvent()

}
