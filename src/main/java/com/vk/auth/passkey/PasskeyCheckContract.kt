/*
 * Connects the passkey check screen and its presenter. The presenter drives the view by pushing
 * content states, opening the method selector or closing it. The view reports user actions back to
 * the presenter: passkey start, retry, cancel or fail results, QR login, restore and alternative
 * auth.
 */
package com.vk.auth.passkey

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.emailforwarding.api.EnterByMailPass

interface PasskeyCheckContract {

    interface View : AuthView {

        fun updateContent(state: PasskeyCheckContentState)

        fun showMethodSelectorView()

        fun closeScreen()

    }

    interface Presenter : AuthPresenter<View>, EnterByMailPass {

        fun startSignInViaPasskey()

        fun onVerificationTypeClick(type: VerificationMethodTypes)

        fun onRetryAuth()

        fun showPasskeyAuthCanceled()

        fun showPasskeyAuthFail()

        fun onRestoreMethodSelectorClicked()

        fun openQrWebToApp()

        fun openAlternativeAuthMethod()
    }
}
