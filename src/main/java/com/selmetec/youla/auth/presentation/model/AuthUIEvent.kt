/*
 * Defines the closed set of user-interface events on the authentication screens as subclasses of a
 * sealed class that implements UIEvent, so a `when` over AuthUIEvent can be checked for
 * exhaustiveness. Each subclass carries only the values its event needs, such as a chosen
 * AuthType, stored AuthData, a phone number or an entered code.
 */
package com.selmetec.youla.auth.presentation.model

import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.presentation.events.UIEvent

// Auth UI-events
sealed class AuthUIEvent : UIEvent {
    class AuthSocial(val type: AuthType) : AuthUIEvent()
    class ContinueAs(val authData: AuthData) : AuthUIEvent()
    class VkAccountClick(val youlaId: String, val authData: AuthData, val vkAnalyticsType: Int) : AuthUIEvent()
    class AuthByPhone(val isOtherPhone: Boolean) : AuthUIEvent()
    class Back(val isConfirm: Boolean) : AuthUIEvent()
    /**
     * None of these are data classes, so two instances are never equal even with the same fields,
     * and events without parameters differ only by type.
     */
    class ClickHelp: AuthUIEvent()
    class ReadyClick(val code: String) : AuthUIEvent()
    /**
     * The session id and token arrive together in one event.
     */
    class CompletedVerification(val sessionId: String, val token: String) : AuthUIEvent()
    class SubmitPhoneClick(val phone: String) : AuthUIEvent()
    class ResendCodeClick : AuthUIEvent()
    class OpenedInputCode : AuthUIEvent()
    class OpenedInputNumber : AuthUIEvent()
    /**
     * Both fields are nullable, so the dialog result may carry no token or no auth type.
     */
    class VkPhoneNumberDialogResult(
        val vkAccessToken: VkAccessToken?,
        val vkAuthType: VkAuthType?
    ) : AuthUIEvent()

    class ClickOnCancelButton() : AuthUIEvent()
    class ClickOnAcceptButton() : AuthUIEvent()
    class ClickOnSettingsButton() : AuthUIEvent()
    class ClickB2BAuthButton(
        val action: Action,
        val sourceScreenLabel: String,
        val authAction: String,
        val isFromVkConnect: Boolean
    ) : AuthUIEvent()
}
