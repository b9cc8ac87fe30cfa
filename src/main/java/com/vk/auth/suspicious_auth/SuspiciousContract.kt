/*
 * Pairs the suspicious-auth view and presenter: the presenter receives the screen-open and
 * action-button events.
 */
package com.vk.auth.suspicious_auth

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.core.api.models.SendOtpInfo
import com.vk.superapp.core.api.models.ValidateInfo

interface SuspiciousContract {
    interface View : AuthView {
        /**
         * Overrides only to call AuthView's default, so implementers inherit its error display
         * unchanged.
         */
        override fun showError(error: VkAuthErrorsUtils.VkError) {
            super.showError(error)
        }
    }

    interface Presenter : AuthPresenter<View> {
        fun onScreenOpened()

        fun onActionButtonClicked(
            validateInfo: ValidateInfo,
            sendOtpInfo: SendOtpInfo,
            credentials: VkAuthCredentials
        )
    }
}
