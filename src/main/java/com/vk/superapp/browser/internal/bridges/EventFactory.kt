/*
 * Builds the JS-bridge error responses that report a failed call back to the web page, and sends
 * some of them directly. Each builder fills a Responses.ClientError (or AuthError) with a reason
 * type, the matching reason object, an optional description, and the request id the bridge returns
 * for the event, so the page can match the error to its call. Several builders exist twice, once
 * for BaseWebBridge and once for VkBrowser, with identical bodies apart from whose getRequestId is
 * called. createError maps a caught Throwable onto one of these builders, while parseParams and
 * sendBackgroundError pass a built error through ErrorCreator.wrapClientError and
 * bridge.sendError.
 */
package com.vk.superapp.browser.internal.bridges

import com.google.gson.Gson
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.Responses.ClientError.ErrorData.Type.REASON_ACCESS_DENIED
import com.vk.superapp.js.bridge.Responses.ClientError.ErrorData.Type.REASON_ACTION_CANT_USE_IN_BACKGROUND
import com.vk.superapp.js.bridge.Responses.ClientError.ErrorData.Type.REASON_CONNECTION_LOST
import com.vk.superapp.js.bridge.Responses.ClientError.ErrorData.Type.REASON_INVALID_PARAMS
import com.vk.superapp.js.bridge.Responses.ClientError.ErrorData.Type.REASON_UNKNOWN_ERROR
import com.vk.superapp.js.bridge.Responses.ClientError.ErrorData.Type.REASON_UNSUPPORTED_PLATFORM
import com.vk.superapp.js.bridge.Responses.ClientError.ErrorData.Type.REASON_USER_DENIED
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames

internal object EventFactory {

    /**
     * A single Gson instance, reused by parseParams for every decode of call arguments.
     */
    internal val gson = Gson()

    fun createAccessDeniedError(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_ACCESS_DENIED,
                errorDescription = description,
                reasonAccessDenied = Responses.ReasonAccessDenied()
            ),
            requestId = bridge.getRequestId(event)
        )

    /**
     * The request id is read from the bridge for this event, and the response carries a copy of
     * errorData rather than the caller's own instance.
     */
    fun createAuthError(
        event: EventNames,
        bridge: BaseWebBridge,
        errorData: Responses.AuthError.ErrorData
    ): Responses.AuthError {
        val requestId = bridge.getRequestId(event)
        return Responses.AuthError(
            errorData = errorData.copy(),
            requestId = requestId
        )
    }

    /**
     * Takes no description, so the page receives only the reason type and the request id.
     */
    fun createBackgroundError(
        event: EventNames,
        bridge: BaseWebBridge
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_ACTION_CANT_USE_IN_BACKGROUND,
                reasonActionCantUseInBackground = Responses.ReasonActionCantUseInBackground()
            ),
            requestId = bridge.getRequestId(event)
        )

    /**
     * createError passes the API exception's errorMsg here as the description; the VkBrowser
     * overload below has the same body.
     */
    fun createConnectionLostError(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_CONNECTION_LOST,
                errorDescription = description,
                reasonConnectionLost = Responses.ReasonConnectionLost()
            ),
            requestId = bridge.getRequestId(event)
        )

    fun createConnectionLostError(
        event: EventNames,
        bridge: VkBrowser,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_CONNECTION_LOST,
                errorDescription = description,
                reasonConnectionLost = Responses.ReasonConnectionLost()
            ),
            requestId = bridge.getRequestId(event)
        )

    /**
     * Classifies a failure for a VkBrowser call by inspecting only VKApiExecutionException codes.
     * The IO check runs first, so a code that VkAppsErrors treats as both IO and
     * confirmation-required is reported as connection lost. Example: an IllegalStateException
     * matches neither branch and yields REASON_UNKNOWN_ERROR with a null description.
     */
    fun createError(
        event: EventNames,
        bridge: VkBrowser,
        e: Throwable
    ): Responses.ClientError =
        when {
            e is VKApiExecutionException && VkAppsErrors.isIOError(e.code) ->
                createConnectionLostError(
                    event = event,
                    bridge = bridge,
                    description = e.errorMsg
                )
            // A code that needs confirmation is reported to the page as a user denial, with
            // errorMsg as its description.
            e is VKApiExecutionException && VkAppsErrors.isCodeConfirmationRequiredError(e.code) ->
                createUserDeniedError(
                    event = event,
                    bridge = bridge,
                    description = e.errorMsg
                )
            else -> createGenericError(
                responseType = bridge.getRequestId(event),
                e = e
            )
        }

    /**
     * Uses the same classification and branch order as the VkBrowser overload, but takes request
     * ids from the BaseWebBridge.
     */
    fun createError(
        event: EventNames,
        bridge: BaseWebBridge,
        e: Throwable
    ): Responses.ClientError =
        when {
            e is VKApiExecutionException && VkAppsErrors.isIOError(e.code) ->
                createConnectionLostError(
                    event = event,
                    bridge = bridge,
                    description = e.errorMsg
                )
            e is VKApiExecutionException && VkAppsErrors.isCodeConfirmationRequiredError(e.code) ->
                createUserDeniedError(
                    event = event,
                    bridge = bridge,
                    description = e.errorMsg
                )
            else -> createGenericError(
                responseType = bridge.getRequestId(event),
                e = e
            )
        }

    fun createInvalidParamsError(
        event: EventNames,
        bridge: VkBrowser,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_INVALID_PARAMS,
                errorDescription = description,
                reasonInvalidParams = Responses.ReasonInvalidParams()
            ),
            requestId = bridge.getRequestId(event)
        )

    fun createInvalidParamsError(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_INVALID_PARAMS,
                errorDescription = description,
                reasonInvalidParams = Responses.ReasonInvalidParams()
            ),
            requestId = bridge.getRequestId(event)
        )

    fun createUnknownError(
        event: EventNames,
        bridge: VkBrowser,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_UNKNOWN_ERROR,
                errorDescription = description,
                reasonUnknownError = Responses.ReasonUnknownError()
            ),
            requestId = bridge.getRequestId(event)
        )

    /**
     * Like the background error, this takes no description, so only the reason type reaches the
     * page.
     */
    fun createUnsupportedPlatformError(
        event: EventNames,
        bridge: BaseWebBridge
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_UNSUPPORTED_PLATFORM,
                reasonUnsupportedPlatform = Responses.ReasonUnsupportedPlatform()
            ),
            requestId = bridge.getRequestId(event)
        )

    fun createUserDeniedError(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_USER_DENIED,
                errorDescription = description,
                reasonUserDenied = Responses.ReasonUserDenied()
            ),
            requestId = bridge.getRequestId(event)
        )

    fun createUserDeniedError(
        event: EventNames,
        bridge: VkBrowser,
        description: String? = null
    ) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_USER_DENIED,
                errorDescription = description,
                reasonUserDenied = Responses.ReasonUserDenied()
            ),
            requestId = bridge.getRequestId(event)
        )

    /**
     * Decodes the call's JSON arguments into paramClass without throwing. On failure it sends an
     * invalid-params error through the bridge itself and returns null, so a null result means the
     * page has already been told and the caller should not send a second error.
     */
    fun <T : BaseEvent.Parameters> parseParams(
        data: String?,
        paramClass: Class<T>,
        event: EventNames,
        bridge: BaseWebBridge,
        createError: ErrorCreator
    ): T? =
        try {
            // Missing data is reported as invalid params; no attempt is made to decode it.
            if (data == null) {
                bridge.sendError(event, createError.wrapClientError(
                    createInvalidParamsError(
                        event = event,
                        bridge = bridge
                    )
                )
                )
                null
            } else {
                // Malformed JSON or a type mismatch makes Gson throw, and the catch below handles
                // it. Any Exception is caught there, not only parsing errors.
                gson.fromJson(data, paramClass)
            }
        } catch (e: Exception) {
            // The error sent here carries no description, so the page cannot tell a missing
            // argument from one that failed to decode.
            bridge.sendError(event, createError.wrapClientError(
                createInvalidParamsError(
                    event = event,
                    bridge = bridge
                )
            )
            )
            null
        }

    /**
     * Builds the background-use error and sends it at once, wrapped by createError, then returns
     * whatever bridge.sendError returns.
     */
    fun sendBackgroundError(
        event: EventNames,
        bridge: BaseWebBridge,
        createError: ErrorCreator
    ) =
        bridge.sendError(
            event,
            createError.wrapClientError(
                createBackgroundError(
                    event = event,
                    bridge = bridge
                )
            )
        )

    /**
     * Fallback for createError that always reports REASON_UNKNOWN_ERROR. responseType is stored as
     * the requestId, and a description is present only when e is a VKApiExecutionException. For
     * example, an API exception whose code matches neither earlier check keeps its errorMsg.
     */
    private fun createGenericError(responseType: String?, e: Throwable) =
        Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = REASON_UNKNOWN_ERROR,
                errorDescription = if (e is VKApiExecutionException) e.errorMsg else null,
                reasonUnknownError = Responses.ReasonUnknownError()
            ),
            requestId = responseType
        )
}
