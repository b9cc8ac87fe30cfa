/*
 * Models the JSON messages for one bridge event. Parameters reads the incoming request, and
 * Response and Error are the outgoing success and failure payloads. parse runs Gson first, then
 * puts in a default request id when the field is absent, then runs the non-null check. Response
 * holds a request id both at its top level and inside its data.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface OpenMultiaccountSwitcher : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave the field null despite the non-null type
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The default goes in before the check runs, so a missing request_id gives
                // "default_request_id" rather than an IllegalArgumentException.
                val parsed = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parsed.checkNonNullParameters()
                return parsed
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOpenMultiaccountSwitcherResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {
        /**
         * Returns a new copy with the id set, and this instance keeps its old value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppOpenMultiaccountSwitcherFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            enum class Type {
                /**
                 * Gson writes this constant as "client_error" instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
