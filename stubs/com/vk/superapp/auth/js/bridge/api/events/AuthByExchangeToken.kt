// Stand-in for the maker's SuperApp SDK page event of sign-in by exchange token (com.vk.superapp.auth.js.bridge.api.events.AuthByExchangeToken), in the form of the events beside it.
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

/**
 * The page's sign-in by exchange token: the success answer carries only the request id, a
 * failure is a client or an API error.
 */
interface AuthByExchangeToken : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAuthByExchangeTokenResult",
        @SerializedName("data")
        val data: Data = Data(true),
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("result")
            val result: Boolean
        )

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAuthByExchangeTokenFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {

        /** errorData and clientError are two names for the client error the callers pass. */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
            @SerializedName("error_data")
            val errorData: Responses.ClientError? = null,
            @SerializedName("api_error")
            val apiError: Responses.ApiError? = null
        ) : BaseEvent.Error.Data {

            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,

                @SerializedName("api_error")
                API_ERROR,
            }
        }
    }
}
