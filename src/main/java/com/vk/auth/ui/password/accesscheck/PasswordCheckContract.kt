/*
 * MVP pair for a password check screen: the presenter takes the init data and the entered
 * password, and the view shows the user, the content, errors, a retry button or success.
 */
package com.vk.auth.ui.password.accesscheck

interface PasswordCheckContract {

    interface View {
        fun showUser(userName: String, maskedPhone: String, userAvatarLink: String?)
        fun showContent()
        fun showErrorAndRetryButton()
        fun showError(text: String)
        fun screenSucceed()
    }

    interface Presenter {
        fun initFlow(checkPasswordData: PasswordCheckInitStructure)
        fun onPasswordEntered(pass: String)
        fun dispose()
    }

}
