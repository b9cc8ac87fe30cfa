/*
 * Describes the JSON shapes of one bridge event about pausing auth requests: incoming parameters,
 * a success response and a failure payload. Parameters.parse reads a JSON string with Gson, fills
 * in a default request id, then runs the non-null check. Response turns into a JsonObject through
 * Gson, and setRequestId returns a copy that carries the new id.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface AuthPauseRequests : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        // Gson fills fields by reflection, so a non-null field may still be null here
        private fun addDefaultRequestId(): Parameters {
            // A missing request_id is replaced with a fixed placeholder rather than rejected.
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {

            fun parse(data: String?): Parameters {
                // Defaulting has to run before the check, or a missing id would throw instead of
                // getting the placeholder.
                val parameters: Parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName(value = "type")
        val type: String = "VKWebAppAuthPauseRequestsResult",
        @SerializedName(value = "data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response {
            // The original response object keeps its old request id.
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // A plain Gson leaves null fields out, so a null request id never appears in the
            // output.
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(
            @SerializedName(value = "result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAuthPauseRequestsFailed",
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

            /**
             * This is the only error type, and Gson writes it as client_error.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
