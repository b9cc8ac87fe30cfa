/*
 * Defines the closed set of navigation events for phone authentication as a sealed class
 * implementing RouteEvent, so handlers can match them exhaustively, and each subclass carries the
 * data its step needs.
 */
package com.selmetec.youla.auth.presentation.model

import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.model.PhoneConfirmationType
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.auth.PhoneVerifyInfo
import com.selmetec.youla.presentation.events.RouteEvent

import ru.pelraro.libverify.controls.VerificationController

sealed class PhoneAuthRouteEvent : RouteEvent {
    /**
     * Pairs a VerificationController.State with the phone, two flags and the confirmation type;
     * enterCodeTexts may be null.
     */
    class ChangeVerificationState(
        val state: VerificationController.State,
        val phone: String,
        val isWaitCode: Boolean,
        val isForceUpdate: Boolean,
        val enterCodeTexts: EnterCodeTexts?,
        val phoneConfirmationType: PhoneConfirmationType
    ) : PhoneAuthRouteEvent()

    class PhoneUsed(val phoneVerifyInfo: PhoneVerifyInfo, val phone: String) : PhoneAuthRouteEvent()
    class OpenAppSettings : PhoneAuthRouteEvent()
    /**
     * The action is nullable, so completion may carry no follow-up Action.
     */
    class CompleteConfirmationPhone(val action: Action?) : PhoneAuthRouteEvent()
}
