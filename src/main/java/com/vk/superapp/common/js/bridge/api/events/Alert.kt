/*
 * Describes the JSON payloads of an alert event on the JS bridge: incoming parameters, a success
 * response and an error. Parameters.parse turns a JSON string into Parameters through GsonParser,
 * fills in a fallback request id, then runs the non-null check. Response and Error carry fixed
 * type strings and are turned back into JSON through Gson field names.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface Alert : BaseEvent {
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("style") val style: String? = null,
        @SerializedName("actions") val actions: List<Actions>? = null
    ) : BaseEvent.Parameters {
        /**
         * The handler is kept as a raw JsonElement, so any JSON shape passes through without being
         * parsed.
         */
        data class Actions(
            @SerializedName("title") val title: String,
            @SerializedName("style") val style: String? = null,
            @SerializedName("handler") val handler: JsonElement? = null,
        )

        // Gson bypasses Kotlin null safety, so requestId may still be null after parsing
        @Suppress("SENSELESS_COMPARISON")
        private fun addDefaultRequestId(): Parameters {
            if (requestId == null) {
                // Returns a copy with the fallback id; the parsed instance itself is not changed.
                return copy(requestId = "default_request_id")
            }
            return this
        }

        @Suppress("SENSELESS_COMPARISON")
        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The fallback is applied before the check, so a missing request_id yields the
                // default id rather than an exception.
                val parameters = GsonParser.parse(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAlertResult",
        @SerializedName("data") val data: JsonElement,
        @SerializedName("request_id") val requestId: String?,
    ) : BaseEvent.Response {
        /**
         * The copy gets the new id, and the original response keeps its old one.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * A default Gson omits null fields, so a null requestId produces no request_id key in the
         * output.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppAlertFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            @Suppress("unused")
            enum class Type {
                /**
                 * Written to JSON as "client_error" instead of the constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
