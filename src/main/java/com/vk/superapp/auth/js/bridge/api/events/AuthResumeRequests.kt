/*
 * Defines the JSON shapes for an auth-resume-requests bridge event: incoming parameters parsed
 * from a JSON string with Gson, a success response and an error payload. Parsing fills a missing
 * request_id with a fixed default before validating. Responses and errors are serialized through
 * Gson using their @SerializedName keys.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface AuthResumeRequests : BaseEvent {
    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            /**
             * Deserializes the raw JSON, then replaces a null request_id with the default before
             * the null check, so a payload like {} yields requestId "default_request_id".
             */
            fun parse(data: String?): Parameters {
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson bypasses the constructor, so requestId may still be null here
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAuthResumeRequestsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )

        /**
         * Returns a copy with only the outer request_id replaced; data and its own request_id stay
         * unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppAuthResumeRequestsFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            enum class Type {
                /**
                 * Makes Gson read and write this constant as "client_error" instead of its enum
                 * name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
