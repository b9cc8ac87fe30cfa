/*
 * Login-password screen view that adds to LoginView an error display, the saved-credentials
 * confirmation dialog and keyboard showing.
 */
package com.vk.auth.init.loginpass

import com.vk.auth.base.LoginView

internal interface LoginPassView : LoginView {

    fun showIncorrectLoginError()

    fun showUserConfirmCredentialDialog(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit)

    fun showLoginKeyboard()
}
