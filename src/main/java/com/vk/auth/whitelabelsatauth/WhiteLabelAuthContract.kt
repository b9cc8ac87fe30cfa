/*
 * Declares the view and presenter pair for the white-label silent-auth confirmation screen: the
 * presenter handles the continue and another-account choices, and the view shows the profile,
 * shows errors and closes.
 */
package com.vk.auth.whitelabelsatauth

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.silentauth.SilentAuthInfo

interface WhiteLabelAuthContract {

    interface View : AuthView {
        fun showProfileInfo(profileInfo: SilentAuthInfo)
        /**
         * Only defers to AuthView's default behaviour.
         */
        override fun showError(error: VkAuthErrorsUtils.VkError) {
            super.showError(error)
        }
        fun closeScreen()
    }

    interface Presenter : AuthPresenter<View> {
        fun onContinueClicked()
        fun onAnotherAccountClicked()
    }

}
