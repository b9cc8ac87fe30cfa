/*
 * Maps any throwable to a display strategy in two steps. First it sorts the exception into a raw
 * error record that carries a view type. Then it picks a strategy class by that view type, filling
 * titles and messages from Android string resources. The context is used only to read those
 * strings.
 */
package com.vk.auth.commonerror.factory

import android.content.Context
import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.commonerror.R
import com.vk.auth.commonerror.error.api.ApiRawError
import com.vk.auth.commonerror.error.api.OauthRawError
import com.vk.auth.commonerror.error.api.VkRawError
import com.vk.auth.commonerror.strategy.AlertApiErrorStrategy
import com.vk.auth.commonerror.strategy.CommonApiErrorStrategy
import com.vk.auth.commonerror.strategy.FullscreenApiErrorStrategy
import com.vk.auth.commonerror.strategy.InputApiErrorStrategy
import com.vk.auth.commonerror.strategy.SkipApiErrorStrategy
import com.vk.auth.commonerror.utils.ApiErrorUtils
import com.vk.core.extensions.toJsonSafe
import com.vk.superapp.api.exceptions.AuthException

internal class DefaultCommonApiErrorFactory(private val context: Context) : CommonApiErrorFactory {

    override fun create(exception: Throwable): CommonApiErrorStrategy {
        // Branch order matters: an I/O failure is tested first, so it becomes a fullscreen error
        // even if it is also one of the API exception types below.
        val e = when {
            ApiErrorUtils.isIOError(exception) -> ApiRawError(
                apiMethod = "unknown",
                viewType = ApiErrorViewType.FULLSCREEN
            )
            exception is VKApiExecutionException -> exception.run {
                // Code 14 is forced to SKIP, so a VKApiExecutionException with code 14 ends in a
                // SkipApiErrorStrategy whatever its own view type is. A null view type falls back
                // to CUSTOM.
                val errType = if (code == 14) ApiErrorViewType.SKIP else viewType
                VkRawError(
                    apiMethod = apiMethod,
                    viewType = errType ?: ApiErrorViewType.CUSTOM,
                    detailMessage = detailMessage,
                    apiCode = code,
                    apiSubcode = subcode,
                    errorMsg = errorMsg
                )
            }
            exception is AuthException.DetailedAuthException -> exception.authAnswer.run {
                // If the auth answer's error text parses as JSON that has an error_code field, it
                // is treated as a regular API error. Otherwise, or if any step of that chain
                // yields null, an OauthRawError is built from the answer's fields.
                error.toJsonSafe()
                    ?.takeIf { it.has("error_code") }
                    ?.let { VKApiExecutionException.parse(it) }
                    ?.let { VkRawError.mapFromVKApiException(it) }
                    ?: OauthRawError(
                        oauthMethod = "oauth",
                        viewType = viewType ?: ApiErrorViewType.CUSTOM,
                        error = error,
                        errorType = errorType,
                        errorDescription = errorDescription
                    )
            }
            // Other auth exceptions and every remaining throwable both become CUSTOM errors and
            // differ only in the method label.
            exception is AuthException -> ApiRawError(
                apiMethod = "oauth",
                viewType = ApiErrorViewType.CUSTOM
            )
            else -> ApiRawError(
                apiMethod = "unknown",
                viewType = ApiErrorViewType.CUSTOM
            )
        }
        // The when has no else branch, so every ApiErrorViewType value must be handled here, and a
        // new value will not compile until it gets a branch.
        return when (e.viewType) {
            ApiErrorViewType.ALERT -> {
                AlertApiErrorStrategy(e, context.getString(R.string.vk_auth_error),
                    context.getString(R.string.vk_auth_unknown_error)
                )
            }
            ApiErrorViewType.FULLSCREEN -> {
                FullscreenApiErrorStrategy(e, context.getString(R.string.vk_auth_error_no_internet),
                    context.getString(R.string.vk_auth_error_no_internet_hint)
                )
            }
            ApiErrorViewType.INPUT -> {
                val alertStrategy = AlertApiErrorStrategy(e, context.getString(R.string.vk_auth_error),
                    context.getString(R.string.vk_auth_unknown_error)
                )
                // An INPUT error gets an alert strategy, built just above, passed in alongside the
                // generic message.
                InputApiErrorStrategy(e, alertStrategy, context.getString(R.string.vk_auth_unknown_error))
            }
            // CUSTOM gets the same generic alert strategy as ALERT.
            ApiErrorViewType.CUSTOM -> {
                AlertApiErrorStrategy(e, context.getString(R.string.vk_auth_error),
                    context.getString(R.string.vk_auth_unknown_error)
                )
            }
            ApiErrorViewType.SKIP -> SkipApiErrorStrategy(e)
        }
    }

    companion object
}
