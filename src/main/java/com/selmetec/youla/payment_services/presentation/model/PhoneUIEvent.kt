/*
 * Phone-editing UI events: a new phone string, and accepting or cancelling that change.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.adapters.UIEvent

sealed class PhoneUIEvent : UIEvent {
    data class ChangePhone(val phone: String) : PhoneUIEvent()

    class AcceptChangePhone : PhoneUIEvent()

    class CancelChangePhone : PhoneUIEvent()

}
