// Stand-in for the VK SuperApp SDK's JS-bridge event com.vk.superapp.core.js.bridge.api.events.CallAPIMethod (the maker's own SDK):
// the answer (the API's response as JSON) and the API or client failure of the page's VKWebAppCallAPIMethod call.
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent
import parsing.parseJson
import com.google.gson.JsonElement

interface CallAPIMethod : BaseEvent {

    data class Parameters(

        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {

        companion object {
            // A payload without request_id gets "default_request_id", as in the other events.
            fun parse(data: String?): Parameters {
                val parameters = parseJson(data, Parameters::class.java)
                @Suppress("SENSELESS_COMPARISON")
                return if (parameters.requestId == null) parameters.copy(requestId = "default_request_id") else parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppCallAPIMethodResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        data class Data(
            @SerializedName("response")
            val response: JsonElement,
            @SerializedName("request_id")
            val requestId: String? = null,
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppCallAPIMethodFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("api_error")
            val apiError: Responses.ApiError? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("api_error")
                API_ERROR,
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
