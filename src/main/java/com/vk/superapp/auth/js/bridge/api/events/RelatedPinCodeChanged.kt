/*
 * Defines the bridge event for a related pin code change: its request parameters, a success
 * response and an error. Parameters.parse reads incoming JSON with Gson, and Response.toJson
 * writes outgoing JSON with keys taken from the SerializedName annotations.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface RelatedPinCodeChanged : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                val params = Gson().fromJson(data, Parameters::class.java)
                // Gson can leave non-nullable fields unset, so they are checked explicitly
                val result = when (params.requestId) {
                    // A payload without request_id leaves the field null despite its Kotlin type,
                    // so {"x":1} parses to requestId "default_request_id".
                    null -> params.copy(requestId = "default_request_id")
                    else -> params
                }
                if (result.requestId == null) {
                    throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                }
                return result
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebRelatedPinCodeChangedResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )

        /**
         * Sets only the top-level request_id on a copy, and data.requestId keeps its value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // With a plain Gson, null fields are dropped, so Response(data = Data(true, null),
            // requestId = "r1") becomes
            // {"type":"VKWebRelatedPinCodeChangedResult","data":{"result":true},"request_id":"r1"}.
            return Gson().toJsonTree(this).asJsonObject
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebRelatedPinCodeChangedFailed",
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
                /**
                 * Gson writes this constant as "client_error" rather than its enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
