/*
 * Shows the error as a fullscreen screen through the common delegate and always returns
 * FULLSCREEN. It mirrors the alert strategy and differs only in the delegate call and the
 * UiErrorData type.
 */
package com.vk.auth.commonerror.strategy

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.InputApiErrorViewDelegate
import com.vk.auth.commonerror.error.api.ApiRawError
import com.vk.auth.commonerror.error.api.OauthRawError
import com.vk.auth.commonerror.error.api.VkRawError
import com.vk.auth.commonerror.uierrors.UiErrorData

internal class FullscreenApiErrorStrategy(
    error: ApiRawError,
    private val defaultTitle: String,
    private val defaultMessage: String
) : CommonApiErrorStrategy(error) {

    override fun run(
        commonViewDelegate: CommonApiErrorViewDelegate,
        inputViewDelegate: InputApiErrorViewDelegate?
    ): ApiErrorViewType {
        commonViewDelegate.showFullscreenError(
            when {
                // The message comes from the error when its kind carries one: errorMessage for VK
                // and errorDescription for OAuth. Other kinds get defaultMessage, and the title is
                // always defaultTitle.
                error is VkRawError -> UiErrorData.Fullscreen(error.errorMessage, defaultTitle, error)
                error is OauthRawError -> UiErrorData.Fullscreen(error.errorDescription, defaultTitle, error)
                else -> UiErrorData.Fullscreen(defaultMessage, defaultTitle, error)
            }
        )
        return ApiErrorViewType.FULLSCREEN
    }
}
