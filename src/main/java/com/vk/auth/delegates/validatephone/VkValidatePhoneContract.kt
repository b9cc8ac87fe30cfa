/*
 * Defines the screen and router sides of phone validation: the view shows progress, input errors,
 * dialogs, toasts and passkey messages, and picks one of these for an API error from its flags.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.base.CommonApiErrorView
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.validation.AuthAfterPhoneConfirmation

interface VkValidatePhoneContract {

    interface Router : AuthAfterPhoneConfirmation

    interface View : CommonApiErrorView {
        fun showProgress(show: Boolean)

        fun showInputError(message: String)
        fun showErrorDialog(message: String)
        fun showErrorToast(message: String)
        fun showPasskeyUnavailableDialog(message: String)

        fun showIncorrectPhoneError(error: VkAuthErrorsUtils.VkError) {
            showError(error)
        }

        /**
         * Checks the flags in order: shouldSkip shows nothing, then isToast selects a toast,
         * otherwise a dialog is shown; showIncorrectPhoneError ends here unless a view overrides
         * it.
         */
        fun showError(error: VkAuthErrorsUtils.VkError) {
            if (error.shouldSkip) { return }
            if (error.isToast) {
                showErrorToast(error.text)
            } else {
                showErrorDialog(error.text)
            }
        }
    }
}
