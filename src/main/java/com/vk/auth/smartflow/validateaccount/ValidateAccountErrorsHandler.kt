/*
 * Routes an error from account validation to one of several caller-supplied callbacks. Each error
 * is first reported to the error tracker. Then, inside the show block of CommonApiError, it is
 * classified in a fixed order: user not found (code 104), no available validation ways, passkey
 * not available, any other API execution error, and finally any other throwable. Only the first
 * two cases also emit registration funnel events.
 */
package com.vk.auth.smartflow.validateaccount

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.utils.isNoAvailableValidateWays
import com.vk.auth.utils.isPasskeyNotAvailableError
import com.vk.auth.utils.stats.AuthErrorsTracker
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.errors.CommonApiError

class ValidateAccountErrorsHandler(private val callbacks: Callbacks) {

    /**
     * Every callback defaults to a no-op, so callers pass only the cases they react to.
     */
    class Callbacks(
        val onUserNotFoundError: (VKApiExecutionException) -> Unit = { },
        val onNoAvailableValidateWays: (VKApiExecutionException) -> Unit = { },
        val onPasskeyNotAvailableError: (VKApiExecutionException) -> Unit = { },
        val onGeneralVkApiExecutionException: (VKApiExecutionException) -> Unit = { },
        val onGeneralError: (Throwable) -> Unit = { },
    )

    fun handleError(commonError: CommonApiError) {
        val error = commonError.error

        AuthErrorsTracker.trackCommonError(commonError)

        commonError.show {
            // Order matters here: the specific API error checks must come before the generic
            // VKApiExecutionException branch, which would otherwise match all of them.
            when {
                // 104: user not found
                error is VKApiExecutionException &&
                        error.code == 104 -> {
                    RegistrationFunnel.onUserNotFound()
                    callbacks.onUserNotFoundError(error)
                }
                error is VKApiExecutionException &&
                        isNoAvailableValidateWays(error) -> {
                    RegistrationFunnel.onNoAvailableFactors()
                    callbacks.onNoAvailableValidateWays(error)
                }
                error is VKApiExecutionException &&
                        isPasskeyNotAvailableError(error) -> {
                    callbacks.onPasskeyNotAvailableError(error)
                }
                error is VKApiExecutionException -> {
                    callbacks.onGeneralVkApiExecutionException(error)
                }
                else -> {
                    callbacks.onGeneralError(error)
                }
            }
        }
    }
}
