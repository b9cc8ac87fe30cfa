/*
 * Defines the two halves of the password check screen. The view is driven by the presenter through
 * content, progress, user and error states, and the presenter receives the user's actions from the
 * view. Both initFlow and onPasswordEntered take the init structure.
 */
package com.vk.auth.ui.checkaccess

import com.vk.auth.base.CommonApiErrorView
import com.vk.superapp.core.errors.CommonApiError

internal  interface PasswordCheckContract {

    interface View : CommonApiErrorView {
        fun showContent()
        fun showProgress()
        fun hideProgress()
        fun showUser(userName: String, maskedPhone: String, userAvatarLink: String?)
        fun showError(text: String)
        fun showErrorAndRetryButton(code: Int? = null, commonError: CommonApiError)
        fun screenSucceed()
    }

    interface Presenter {
        fun dispose()
        fun onPasswordEntered(pass: String, checkPasswordData: PasswordCheckInitStructure)
        fun onForgetPasswordClick()
        fun onBindPhoneCLick()
        fun initFlow(checkPasswordData: PasswordCheckInitStructure)
    }
}
