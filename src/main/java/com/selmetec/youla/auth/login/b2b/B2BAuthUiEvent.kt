/*
 * User actions on the B2B login screen, sent to its view model. Init carries the fragment
 * arguments, with IgnoreAction used when no action was given.
 */
package com.selmetec.youla.auth.login.b2b

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.events.UIEvent

sealed class B2BAuthUiEvent : UIEvent {

    class OnLoginButtonClick(val email: String, val password: String) : B2BAuthUiEvent()

    class CloseButtonClick : B2BAuthUiEvent()

    class OnContactClick(val withWhom: String) : B2BAuthUiEvent()

    class Init(
        val action: Action,
        val sourceScreenLabel: String,
        val authAction: String
    ) : B2BAuthUiEvent()
}
