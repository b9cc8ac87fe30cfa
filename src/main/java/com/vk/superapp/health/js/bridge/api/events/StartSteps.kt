/*
 * Describes the start-steps bridge event: parameters parsed from a JSON string, a success response
 * and an error, each mapped by Gson to the snake_case names in the annotations. Parsing first
 * fills in a missing request id and then validates the result. A response's request id can be
 * changed afterwards, and the response is then turned into a JSON tree.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface StartSteps : BaseEvent {

    data class Parameters(
        @SerializedName("request_id") val requestId: String,
    ) : BaseEvent.Parameters {

        companion object {

            fun parse(data: String?): Parameters {
                // The default is applied before the check, so input like {} parses to requestId
                // "default_request_id".
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson may leave the field null despite its non-null type
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppStartStepsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * The success flag and its own nullable request id are nested under the response's data
         * key.
         */
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?,
        )

        /**
         * Returns a copy, so the original response keeps its old request id.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Serializes every field, including the default type name.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppStartStepsFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {

            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
