/*
 * Pairs the email-binding code screen's view with its presenter. The presenter receives code
 * edits, resend taps and clipboard checks. It drives the view's subtitle, resend button and timer,
 * code error state, keyboard and pasted code.
 */
package com.vk.auth.enteremail.binding

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView

interface BindEnteredEmailContract {

    interface BindEnteredEmailView : AuthView {
        fun setSubtitle(email: String)

        fun setResendButtonVisibility(isVisible: Boolean)

        fun setResendTimeLeft(timeLeft: String?)

        fun showCodeEditTextError(isVisible: Boolean)

        fun showKeyCodeKeyboard()

        fun setCodeFromClipboard(code: String)
    }

    interface BindEnteredEmailPresenter : AuthPresenter<BindEnteredEmailView> {
        fun onCodeChanged(code: String)

        fun onResendClicked()

        fun tryToProcessClipboard()
    }
}
