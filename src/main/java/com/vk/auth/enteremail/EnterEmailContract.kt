/*
 * Defines the roles for the email-entry screen: the presenter receives raw input and button taps,
 * and it drives the view's error text, continue button and skip button.
 */
package com.vk.auth.enteremail

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView

interface EnterEmailContract {

    interface View: AuthView {
        fun setEmailInputErrorText(emailInputError: String?)
        fun setContinueButtonEnabled(isEnabled: Boolean)
        fun setSkipButtonVisibility(isVisible: Boolean)
    }

    interface Presenter: AuthPresenter<View> {
        fun onEmailInputChanged(emailInputUntrimmed: String)
        fun onContinueClicked()
        fun onSkipClicked()
    }
}
