/*
 * Shows the error as an alert through the common delegate and always reports ALERT as the view
 * used.
 */
package com.vk.auth.commonerror.strategy

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.InputApiErrorViewDelegate
import com.vk.auth.commonerror.error.api.ApiRawError
import com.vk.auth.commonerror.error.api.OauthRawError
import com.vk.auth.commonerror.error.api.VkRawError
import com.vk.auth.commonerror.uierrors.UiErrorData

/**
 * defaultTitle is always the alert title. defaultMessage is used only when the error is neither a
 * VkRawError nor an OauthRawError.
 */
internal class AlertApiErrorStrategy(
    error: ApiRawError,
    private val defaultTitle: String,
    private val defaultMessage: String
) : CommonApiErrorStrategy(error) {

    override fun run(
        commonViewDelegate: CommonApiErrorViewDelegate,
        inputViewDelegate: InputApiErrorViewDelegate?
    ): ApiErrorViewType {
        commonViewDelegate.showAlertError(
            when {
                // The server text takes priority over the default: VK errors give errorMessage,
                // and OAuth errors give errorDescription.
                error is VkRawError -> UiErrorData.Alert(error.errorMessage, defaultTitle, error)
                error is OauthRawError -> UiErrorData.Alert(error.errorDescription, defaultTitle, error)
                else -> UiErrorData.Alert(defaultMessage, defaultTitle, error)
            }
        )
        return ApiErrorViewType.ALERT
    }
}
