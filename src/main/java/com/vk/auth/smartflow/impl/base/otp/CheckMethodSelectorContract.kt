/*
 * Defines the view and presenter contract for a code-verification screen where the user types a
 * code or picks another verification method. The view exposes code entry, a continue button that
 * can be locked, method-selector and error UI, and a stream of code edits. The presenter receives
 * the user's actions from that view. The presenter also reports its stats screen.
 */
package com.vk.auth.smartflow.impl.base.otp

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.main.AuthStatSender
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.utils.VkAuthErrorsUtils.VkError
import com.vk.auth.verification.base.states.MethodSelectorCodeState
import com.vk.emailforwarding.api.EnterByMailPass
import com.vk.rx.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable

interface CheckMethodSelectorContract {

    interface CheckView : AuthView {

        fun closeScreen()

        fun setCode(code: String)

        fun showCodeKeyboard()

        fun lockContinueButton()

        fun unlockContinueButton()

        fun showMethodSelectorView(selectedType: VerificationMethodTypes?)

        fun createTitleController()

        fun showConfirmAnotherWay(isVisible: Boolean)

        /**
         * Each edit in the code field arrives here as an event, so a presenter can react to what
         * is typed without polling the field.
         */
        fun codeChangeEvents(): Observable<TextViewTextChangeEvent>

        fun showByCodeState(codeState: MethodSelectorCodeState)

        fun hideErrorCodeState()

        /**
         * Shows a custom error text message
         * @param errorText - message to show
         */
        fun showCustomError(errorText: String, isNetworkError: Boolean = false, isErrorCodeError: Boolean = false)

        /**
         * Errors flagged shouldSkip show nothing; toast errors go to showErrorToast, and the rest
         * go to showErrorMessage with onDismiss passed as both of its callback arguments.
         */
        fun showCommonError(error: VkError, onDismiss: (() -> Unit)? = null) {
            if (!error.shouldSkip) {
                if (error.isToast) {
                    showErrorToast(error.text)
                } else {
                    showErrorMessage(error.text, onDismiss, onDismiss)
                }
            }
        }

        override fun showError(error: VkError) {
            super.showError(error)
        }

    }

    interface CheckPresenter<V : CheckView> : AuthPresenter<V>, EnterByMailPass {

        /**
         * Unless an implementation overrides it, every presenter reports PHONE_CODE, so its stat
         * events are tied to that screen.
         */
        override val authScreen: AuthStatSender.Screen
            get() = AuthStatSender.Screen.PHONE_CODE

        fun onClipboardProcess(): Boolean

        fun onContinueClick()

        fun onVerificationTypeClick(type: VerificationMethodTypes)

        fun onConfirmAnotherWayClick()

        fun onRestoreClicked()
    }

}
