/*
 * Declares the calls between the conscious registration screen and its presenter: the view
 * forwards continue, alternative login and legal link taps, and shows errors through AuthView's
 * default.
 */
package com.vk.auth.consciousregistration

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.utils.VkAuthErrorsUtils

internal interface VkConsciousRegistrationContract {

    interface Presenter : AuthPresenter<View> {
        fun onSecondaryAuthClick()
        fun onContinueClick()
        fun onLegalInfoLinkClick(link: String)
    }

    interface View : AuthView {
        override fun showError(error: VkAuthErrorsUtils.VkError) {
            super.showError(error)
        }
    }
}
