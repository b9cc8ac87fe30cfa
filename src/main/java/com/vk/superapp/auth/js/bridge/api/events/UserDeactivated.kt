/*
 * Models the payloads of a user-deactivated bridge event: request parameters read from JSON with
 * Gson, and an error response sent back. Parsing fills in a default request id before validating,
 * then returns the parameters.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface UserDeactivated : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        @Suppress("CanConvertToMultiDollarString")
        override fun toString(): String = "Parameters(requestId=$requestId)"

        // Gson may leave the non-nullable field null when it is missing from the JSON
        @Suppress("SENSELESS_COMPARISON")
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        @Suppress("SENSELESS_COMPARISON")
        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {

            /**
             * Takes the raw JSON text; for example {"request_id":"r1"} yields requestId r1, while
             * {} yields default_request_id because the default is applied before the null check.
             */
            fun parse(data: String?): Parameters {
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    /**
     * Error response whose type defaults to the failed-event name; data states the error kind and
     * can also echo the request id and a client error.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppUserDeactivatedFailed",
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
                 * Gson writes this constant as client_error in the JSON.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
