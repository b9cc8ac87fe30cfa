/*
 * Reports API failures to the registration funnel. Each error is mapped through toTrackableError,
 * and only the two tracked categories produce a funnel event; all other errors are ignored.
 */
package com.vk.auth.utils.stats

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.errors.CommonApiError

object AuthErrorsTracker {

    fun trackApiExecutionException(exception: VKApiExecutionException) {
        when (exception.toTrackableError()) {
            TrackableError.INTERNAL_SERVER_ERROR -> RegistrationFunnel.onInternalServerError()
            TrackableError.INVALID_REQUEST_ERROR -> RegistrationFunnel.onInvalidRequestError()
            null -> Unit
        }
    }

    fun trackCommonError(commonApiError: CommonApiError) {
        // Only the Throwable in the error property is checked, so any exception there that is not
        // a VKApiExecutionException maps to null and is not reported.
        when (commonApiError.error.toTrackableError()) {
            TrackableError.INTERNAL_SERVER_ERROR -> RegistrationFunnel.onInternalServerError()
            TrackableError.INVALID_REQUEST_ERROR -> RegistrationFunnel.onInvalidRequestError()
            null -> Unit
        }
    }
}
