/*
 * Models the add-to-home-screen bridge event: incoming JSON is parsed into Parameters, success is
 * reported as a Response turned into a Gson JsonObject, and failure is described by Error with a
 * typed client error. Parsing fills a fallback request id before running its null check.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface AddToHomeScreen : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave requestId null despite the non-null type
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null)
                /**
                 * When Gson yields a null requestId, a fixed placeholder is substituted so later
                 * code gets a non-null string.
                 */
                copy(requestId = "default_request_id")
            else
                this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The parsed object goes straight into the default step, and the check then runs
                // on whatever that step returns.
                val parameters = GsonParser.fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAddToHomeScreenResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new copy rather than mutating, so the original Response keeps its own
         * requestId.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * A plain Gson instance leaves out null fields, so a null requestId at either level is
         * simply absent from the JSON.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    /**
     * The failure type string is fixed by default, while Data defaults requestId and clientError
     * to null.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAddToHomeScreenFailed",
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
                 * Gson writes this constant as "client_error" instead of its enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
