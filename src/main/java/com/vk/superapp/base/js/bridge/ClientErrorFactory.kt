/*
 * Builds Responses.ClientError values for the JS bridge, with one method per error reason. Each
 * method sets the matching ErrorData type, fills the matching reason field with a new reason
 * object and copies requestId onto the error as given, null included. Some methods also take an
 * optional description, which goes into errorData.errorDescription. The others do not pass
 * errorDescription at all.
 */
package com.vk.superapp.base.js.bridge

import com.vk.superapp.js.bridge.Responses

/**
 * Has no fields, so every method depends only on its arguments and can be called without any
 * setup.
 */
internal object ClientErrorFactory {

    /**
     * Methods without a description parameter, like this one, build an error that carries only the
     * type, the reason object and requestId.
     */
    fun createReasonAccessDeniedError(requestId: String?): Responses.ClientError =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_ACCESS_DENIED,
                reasonAccessDenied = Responses.ReasonAccessDenied()
            ),
            requestId = requestId
        )

    fun createReasonActionDisallowUseInBackground(requestId: String?): Responses.ClientError =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_ACTION_CANT_USE_IN_BACKGROUND,
                reasonActionCantUseInBackground = Responses.ReasonActionCantUseInBackground()
            ),
            requestId = requestId
        )

    /**
     * errorDescription defaults to null, so callers can leave it out. The type and reason object
     * are the same on every call.
     */
    fun createReasonAlreadyInProgress(requestId: String?, errorDescription: String? = null) = Responses.ClientError(
        errorData = Responses.ClientError.ErrorData(
            errorDescription = errorDescription,
            type = Responses.ClientError.ErrorData.Type.REASON_ALREADY_IN_PROGRESS,
            reasonAlreadyInProgress = Responses.ReasonAlreadyInProgress()
        ),
        requestId = requestId
    )

    fun createReasonConnectionLostError(requestId: String?): Responses.ClientError =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_CONNECTION_LOST,
                reasonConnectionLost = Responses.ReasonConnectionLost()
            ),
            requestId = requestId
        )

    /**
     * The custom reason is the only one here that carries its own data. errorReason is required
     * and non-null, and it is stored inside ReasonCustom rather than in errorDescription.
     */
    fun createReasonCustomError(requestId: String?, errorReason: String): Responses.ClientError =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_CUSTOM,
                reasonCustom = Responses.ReasonCustom(
                    errorReason = errorReason
                )
            ),
            requestId = requestId
        )

    /**
     * The optional description is stored in errorDescription next to the fixed
     * REASON_INVALID_PARAMS type.
     */
    fun createReasonInvalidParamsError(requestId: String?, description: String? = null) = Responses.ClientError(
        errorData = Responses.ClientError.ErrorData(
            errorDescription = description,
            type = Responses.ClientError.ErrorData.Type.REASON_INVALID_PARAMS,
            reasonInvalidParams = Responses.ReasonInvalidParams()
        ),
        requestId = requestId
    )

    /**
     * Produces the REASON_REQUESTS_LIMIT_REACHED type, with ReasonRequestsLimitReached as its
     * reason object.
     */
    fun createReasonLimitReachedError(requestId: String?): Responses.ClientError =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_REQUESTS_LIMIT_REACHED,
                reasonRequestsLimitReached = Responses.ReasonRequestsLimitReached()
            ),
            requestId = requestId
        )

    fun createReasonMissingParamsError(requestId: String?): Responses.ClientError =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_MISSING_PARAMS,
                reasonMissingParams = Responses.ReasonMissingParams()
            ),
            requestId = requestId
        )

    /**
     * errorDescription has no default here, so every caller must pass it explicitly, even when the
     * value is null.
     */
    fun createReasonNoAdsError(
        requestId: String?,
        errorDescription: String?
    ) = Responses.ClientError(
        errorData = Responses.ClientError.ErrorData(
            type = Responses.ClientError.ErrorData.Type.REASON_NO_ADS,
            errorDescription = errorDescription,
            reasonNoAds = Responses.ReasonNoAds()
        ),
        requestId = requestId
    )

    fun createReasonNoDevicePermission(
        requestId: String?,
        errorDescription: String? = null
    ) = Responses.ClientError(
        errorData = Responses.ClientError.ErrorData(
            errorDescription = errorDescription,
            type = Responses.ClientError.ErrorData.Type.REASON_NO_DEVICE_PERMISSION,
            reasonNoDevicePermission = Responses.ReasonNoDevicePermission()
        ),
        requestId = requestId
    )

    /**
     * Catch-all reason. The description is optional and, when given, is stored in
     * errorDescription.
     */
    fun createReasonUnknownError(
        requestId: String?,
        description: String? = null
    ) = Responses.ClientError(
        errorData = Responses.ClientError.ErrorData(
            errorDescription = description,
            type = Responses.ClientError.ErrorData.Type.REASON_UNKNOWN_ERROR,
            reasonUnknownError = Responses.ReasonUnknownError()
        ),
        requestId = requestId
    )

    fun createReasonUnsupportedPlatform(
        requestId: String?,
        errorDescription: String? = null
    ) = Responses.ClientError(
        errorData = Responses.ClientError.ErrorData(
            errorDescription = errorDescription,
            type = Responses.ClientError.ErrorData.Type.REASON_UNSUPPORTED_PLATFORM,
            reasonUnsupportedPlatform = Responses.ReasonUnsupportedPlatform()
        ),
        requestId = requestId
    )

    fun createReasonUserDeniedError(requestId: String?): Responses.ClientError =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_USER_DENIED,
                reasonUserDenied = Responses.ReasonUserDenied()
            ),
            requestId = requestId
        )
}
