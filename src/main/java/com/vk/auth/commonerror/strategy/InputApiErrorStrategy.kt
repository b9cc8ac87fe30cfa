/*
 * Tries to show the error inline in the input field and, if that cannot be done, hands it to
 * another strategy.
 */
package com.vk.auth.commonerror.strategy

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.InputApiErrorViewDelegate
import com.vk.auth.commonerror.error.api.ApiRawError
import com.vk.auth.commonerror.error.api.OauthRawError
import com.vk.auth.commonerror.error.api.VkRawError
import com.vk.auth.commonerror.uierrors.UiErrorData

internal class InputApiErrorStrategy(
    error: ApiRawError,
    private val reserveStrategy: CommonApiErrorStrategy,
    private val defaultMessage: String
) : CommonApiErrorStrategy(error) {

    override fun run(
        commonViewDelegate: CommonApiErrorViewDelegate,
        inputViewDelegate: InputApiErrorViewDelegate?
    ): ApiErrorViewType {
        // Falls back to reserveStrategy when there is no input delegate or showInputError returns
        // false. In that case the returned view type is whatever the reserve strategy reports, for
        // example ALERT.
        return if (inputViewDelegate != null && inputViewDelegate.showInputError(
                when {
                    // The input view gets only a message, with no title, picked the same way as in
                    // the alert strategy.
                    error is VkRawError -> UiErrorData.Input(error.errorMessage, error)
                    error is OauthRawError -> UiErrorData.Input(error.errorDescription, error)
                    else -> UiErrorData.Input(defaultMessage, error)
                }
            )
        ) {
            ApiErrorViewType.INPUT
        } else {
            reserveStrategy.run(commonViewDelegate, inputViewDelegate)
        }
    }
}
