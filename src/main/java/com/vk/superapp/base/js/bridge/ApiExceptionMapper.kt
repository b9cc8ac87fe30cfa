package com.vk.superapp.base.js.bridge

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.js.bridge.Responses
import java.io.IOException

/**
 * Turns a failure into the bridge error a mini app receives: an error the VK API answered with
 * becomes an API error, anything else a client error.
 */
object ApiExceptionMapper {

    fun isClientException(throwable: Throwable): Boolean = throwable !is VKApiExecutionException

    /**
     * A network failure gives "connection lost"; any other failure "unknown error" with its
     * message as the description.
     */
    fun mapToClientError(throwable: Throwable, requestId: String?): Responses.ClientError =
        if (throwable is IOException) {
            ClientErrorFactory.createReasonConnectionLostError(requestId)
        } else {
            ClientErrorFactory.createReasonUnknownError(requestId, throwable.message)
        }

    /**
     * The API's code and message are passed on; a failure that is not an API error is reported
     * under the default code with its own message.
     */
    fun mapToApiError(throwable: Throwable): Responses.ApiError {
        val errorData = if (throwable is VKApiExecutionException) {
            Responses.ApiError.ErrorData(
                errorCode = throwable.code,
                errorMsg = throwable.errorMsg ?: throwable.detailMessage
            )
        } else {
            Responses.ApiError.ErrorData(errorMsg = throwable.message.orEmpty())
        }
        return Responses.ApiError(errorData = errorData)
    }
}
