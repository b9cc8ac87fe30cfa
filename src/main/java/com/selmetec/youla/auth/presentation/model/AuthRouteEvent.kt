/*
 * Sealed set of navigation events for the auth flow, so a when over AuthRouteEvent can be
 * exhaustive. Each subclass carries only the data its target needs, such as the user to edit with
 * reload mode and auth type, the B2B action and labels, or the phone found in use with its verify
 * info.
 */
package com.selmetec.youla.auth.presentation.model

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.model.PhoneConfirmationType
import com.selmetec.youla.models.auth.PhoneVerifyInfo
import ru.pelraro.libverify.controls.VerificationController

sealed class AuthRouteEvent : com.selmetec.youla.models.YRouteEvent {
    class EditUser(
        val user: UserEntity,
        val reloadMode: Boolean,
        val authType: AuthType
    ) : AuthRouteEvent()

    class B2BAuth(
        val action: Action,
        val sourceScreenLabel: String,
        val authAction: String
    ) : AuthRouteEvent()

    class Admin : AuthRouteEvent()
    class PhoneAuth : AuthRouteEvent()

    /**
     * Back from the login screen when login may not be skipped.
     */
    class Back : AuthRouteEvent()

    /**
     * Login with another VK account than the ones found on the device.
     */
    class VkOtherAccountAuth : AuthRouteEvent()

    /**
     * Snapshot of the verification controller state for the phone screen: phone, mode and wait
     * flags, a force-update flag, the code entry texts (null when none were built) and the
     * confirmation type.
     */
    class ChangeVerificationState(
        val state: VerificationController.State,
        val phone: String,
        val isEditMode: Boolean,
        val isWaitCode: Boolean,
        val isForceUpdate: Boolean,
        val enterCodeTexts: EnterCodeTexts?,
        val phoneConfirmationType: PhoneConfirmationType
    ) : AuthRouteEvent()

    class PhoneUsed(val phoneVerifyInfo: PhoneVerifyInfo, val phone: String) : AuthRouteEvent()
    class CompleteConfirmationPhone : AuthRouteEvent()
}
