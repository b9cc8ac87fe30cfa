/*
 * Defines the user actions of phone confirmation: submitting a phone, submitting a code, and
 * asking for a resend.
 */
package com.selmetec.youla.phone_confirm.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class PhoneConfirmUiEvent : UIEvent {

    class SubmitPhone(val phone: String) : PhoneConfirmUiEvent()

    class SubmitCode(val code: String) : PhoneConfirmUiEvent()

    class ResendCode : PhoneConfirmUiEvent()
}
