// Stand-in for the VK SuperApp SDK's JS-bridge event com.vk.superapp.core.js.bridge.api.events.SetViewSettings (the maker's own SDK):
// the answer and failure of the page's VKWebAppSetViewSettings call, as the event senders build them.
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent
import parsing.parseJson

interface SetViewSettings : BaseEvent {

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
        val type: String = "VKWebAppSetViewSettingsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        data class Data(
            @SerializedName("success")
            val success: Boolean,
            @SerializedName("request_id")
            val requestId: String? = null,
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppSetViewSettingsFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
