/*
 * Declares the contract for the password prompt screen. View draws progress, the user card and
 * errors, and Presenter takes the data, attach and detach calls, and user actions. Router performs
 * the moves away from the screen: restore, sign-up, login-password entry, finish and closing
 * dialogs.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.auth.base.CommonApiErrorView

internal interface VkAskPasswordContract {

    interface View : CommonApiErrorView {
        fun showProgress()

        fun hideProgress()

        fun showNotMyAccount()

        /**
         * All user fields may be null; canChangeAccount is the only required value.
         */
        fun showUser(fullName: String?, phone: String?, avatar: String?, canChangeAccount: Boolean)

        fun hideUser()

        fun showError(text: String)

        fun hideError()

        fun showErrorToast(text: String)
    }

    interface Presenter {
        fun setAskPasswordData(askPasswordData: VkAskPasswordData)

        fun onAttach()

        fun onDetach()

        fun onPasswordEntered(password: String)

        fun onNotMyAccountClick()

        fun onEnterLoginPasswordClick()

        fun onForgotPassword()

        fun onSignUpClick()
    }

    interface Router {
        fun openRestore()

        fun openSignUp()

        fun openEnterLoginPassword()

        fun finish()

        fun cancelDialogs()
    }

}
