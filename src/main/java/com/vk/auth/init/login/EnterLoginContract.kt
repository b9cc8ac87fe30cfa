package com.vk.auth.init.login

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.oauth.VkOAuthService

/**
 * The login screen: one field for a phone or an email, then validation of the account.
 */
interface EnterLoginContract {

    interface View : AuthView {

        fun setLogin(login: String)

        fun hideIncorrectLogin()

        fun showLoginEmptyError()

        fun showIncorrectEmail()

        fun showIncorrectPhone()

        fun showInputError(message: String)

        fun showLoginKeyboard()

        fun showQrWebToAppButton(isVisible: Boolean)

        /**
         * Asks whether to sign in with the saved credentials: onNext uses them, onBack keeps the form.
         */
        fun showUserConfirmCredentialDialog(onNext: () -> Unit, onBack: () -> Unit)
    }

    interface Presenter : AuthPresenter<View> {

        /** The text of the login field; setting it clears the incorrect-login state. */
        var login: String

        val isTestAnonToggleEnabled: Boolean

        fun onLoginClicked()

        fun onLogoClick()

        fun onOauthClick(service: VkOAuthService)

        fun onQrWebToAppButtonShown()

        fun onQrWebToAppClick()

        fun onCreateEduProfileClicked()

        fun onSignUpClicked()
    }
}
