/*
 * Defines the Gson-mapped request parameters, success response and failure payload for a
 * flash-info bridge event, using the snake_case keys given in @SerializedName. Incoming parameters
 * go through parse, which fills in a missing request id before validating it. A response gets its
 * request id through setRequestId, which returns a new copy.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface FlashGetInfo : BaseEvent {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                // The default is applied before the check, so an absent request_id yields the
                // fallback value instead of an exception.
                val parameters = SakGsonParser.parse(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson may leave the non-nullable field null when the key is missing
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy("default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppFlashGetInfoResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        /**
         * Data classes are immutable here, so the id is attached to a new instance and the
         * receiver keeps its old value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(requestId = requestId)

        data class Data(
            @SerializedName("is_available") val isAvailable: Boolean,
            @SerializedName("level") val level: Float? = null,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppFlashGetInfoFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            /**
             * Client failures are the only kind, serialized as "client_error".
             */
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
