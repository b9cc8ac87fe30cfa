/*
 * Defines the two sides of a full-screen password step: the presenter holds the typed password and
 * reacts to clicks, while the view renders the subtitle, error state and button locks the
 * presenter asks for.
 */
package com.vk.auth.fullscreenpassword

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView

interface FullscreenPasswordContract {

    interface Presenter<P : View> : AuthPresenter<P> {
        val password: String
        /**
         * Read by the fragment's setUiLocked, so unlocking the UI re-enables Continue only when
         * this is true.
         */
        val isContinueButtonEnabled: Boolean

        fun setPassword(password: String)
        fun onVerifyByPhoneClicked()
        fun onForgetPasswordClick()
        fun onContinueClick()
    }

    interface View : AuthView {
        fun setPassword(password: String)
        fun updateSubtitleLogin(publicLogin: String, isLoginPhone: Boolean)
        fun setLoginButtonLocked(locked: Boolean)
        fun showIncorrectLoginError()
        fun hideIncorrectLoginError()
        fun showVerifyByPhone()
        fun closeScreen()
    }
}
