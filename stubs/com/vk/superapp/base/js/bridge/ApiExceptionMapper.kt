// Stand-in for the maker's SuperApp SDK mapping of request failures to JS-bridge errors (com.vk.superapp.base.js.bridge.ApiExceptionMapper),
// from its callers: an API answer with an error code is an API error, anything else a client error.
package com.vk.superapp.base.js.bridge

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.js.bridge.Responses
import org.json.JSONException
import java.io.IOException

object ApiExceptionMapper {

    fun isClientException(throwable: Throwable): Boolean = throwable !is VKApiExecutionException

    fun mapToClientError(throwable: Throwable, requestId: String?): Responses.ClientError {
        val description = throwable.message
        val data: Responses.ClientError.ErrorData = when (throwable) {
            is IOException -> Responses.ClientError.ErrorData.ReasonConnectionLostValue(
                Responses.ReasonConnectionLost(errorDescription = description)
            )
            is JSONException, is IllegalArgumentException -> Responses.ClientError.ErrorData.ReasonInvalidParamsValue(
                Responses.ReasonInvalidParams(errorDescription = description)
            )
            else -> Responses.ClientError.ErrorData.ReasonUnknownErrorValue(
                Responses.ReasonUnknownError(errorDescription = description)
            )
        }
        return Responses.ClientError(errorData = data, requestId = requestId)
    }

    fun mapToApiError(throwable: Throwable): Responses.ApiError {
        val api = throwable as? VKApiExecutionException
        return Responses.ApiError(
            errorData = Responses.ApiError.ErrorData(
                errorCode = api?.code ?: 5,
                errorMsg = api?.errorMsg ?: throwable.message ?: throwable.javaClass.simpleName,
            )
        )
    }
}
