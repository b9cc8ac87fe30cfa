/*
 * Declares the view and presenter interfaces for a code verification screen. The view shows code
 * state, errors and buttons and emits code edits as an Observable, while the presenter handles its
 * clicks and names a fixed statistics screen.
 */
package com.vk.auth.verification.base

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.verification.base.states.CodeState
import com.vk.emailforwarding.api.EnterByMailPass
import com.vk.rx.TextViewTextChangeEvent

import io.reactivex.rxjava3.core.Observable

interface CheckContract {

    interface CheckView : AuthView {

        fun setCode(code: String)
        fun showByCodeState(codeState: CodeState, codeLength: Int)
        fun showCodeKeyboard()
        fun showLoginByPassword()
        fun lockContinueButton()
        fun unlockContinueButton()
        /**
         * Stream of code field edits, the only member here that carries typed input from the view
         * back to the presenter.
         */
        fun codeChangeEvents(): Observable<TextViewTextChangeEvent>
        fun changeDeviceName(deviceName: String?)
        fun closeScreen()
        /**
         * Both flags default to false, so a plain error needs only its text.
         */
        fun showCustomError(errorText: String, isNetworkError: Boolean = false, isErrorCodeError: Boolean = false)
        fun hideErrorCodeState()
        fun createTitleController(isSignUp: Boolean)
        override fun showError(error: VkAuthErrorsUtils.VkError) {
            super.showError(error)
        }
    }

    interface CheckPresenter<V : CheckView> : AuthPresenter<V>, EnterByMailPass {

        /**
         * The default getter returns PHONE_CODE on every access, and implementations may override
         * it.
         */
        override val authScreen: AuthStatSender.Screen get() = AuthStatSender.Screen.PHONE_CODE

        fun onLoginByPasswordClicked(allowVerifyByPhone: Boolean)
        fun onConfirmError()
        fun onContinueClick()
        fun onAnotherPhoneClick(sid: String)
        fun onResendClick(isConfirmAnotherWay: Boolean)
        fun onRestoreClicked(login: String?)
        fun onClipboardProcess(): Boolean
    }

}
