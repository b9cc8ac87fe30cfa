/*
 * Defines the bridge event that reports whether client logs are available. Incoming JSON is parsed
 * into Parameters, and outgoing results are built as Response or Error objects that Gson
 * serializes under their @SerializedName keys. Parameters.parse runs Gson parsing first, then
 * applies the default request id, then runs the non-null check.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface GetClientLogsAvailability : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave the field null despite the non-null type, so fall back to a default id
        private fun addDefaultRequestId(): Parameters {
            return if (requestId == null) {
                copy(requestId = "default_request_id")
            } else {
                this
            }
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The default is applied before the check, so JSON without request_id yields
                // "default_request_id" instead of throwing.
                val parameters: Parameters = GsonParser.parse(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppGetClientLogsAvailabilityResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new copy with the top-level id replaced; the id inside Data stays as it was.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // Gives {"type": ..., "data": {"result": ..., "request_id": ...}, "request_id": ...},
            // and a default Gson instance leaves out null ids.
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    /**
     * The type string defaults to the failure event name, so callers usually pass only data.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppGetClientLogsAvailabilityFailed",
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
                 * Gson writes this constant as "client_error" because of the annotation, not as
                 * the Kotlin constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
