/*
 * Defines the JSON payloads for a bridge event that sets a location: a request parsed from a JSON
 * string, a success response carrying a boolean result, and an error whose only kind is a client
 * error. Parsing fills in a default request id before checking that both request fields are
 * present. Responses turn themselves into JSON through Gson, with keys taken from the
 * SerializedName annotations.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface SetLocation : BaseEvent {

    data class Parameters(
        @SerializedName("location") val location: String,
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave non-null fields unset, so the null checks below are needed at runtime
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (location == null) {
                throw IllegalArgumentException("Value of non-nullable member location cannot be\n                        null")
            }
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {

            fun parse(data: String?): Parameters {
                // The default id is applied before the check. A payload without request_id
                // therefore parses with the default id, while one without location throws
                // IllegalArgumentException.
                val parameters: Parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppSetLocationResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a changed copy and leaves this instance as it was; the requestId inside data is
         * not touched.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * Produces the keys type, data and request_id. Under Gson's default settings a null
         * requestId is left out rather than written as null.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        override fun toString() = "Response(type=$type, data=$data, requestId=$requestId)"

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        ) {

            override fun toString() = "Data(result=$result, requestId=$requestId)"
        }
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppSetLocationFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        override fun toString() = "Error(type=$type, data=$data)"

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            override fun toString() = "Data(type=$type, requestId=$requestId, clientError=$clientError)"

            enum class Type {
                /**
                 * Gson writes and reads this constant as the string client_error, not the enum
                 * name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
