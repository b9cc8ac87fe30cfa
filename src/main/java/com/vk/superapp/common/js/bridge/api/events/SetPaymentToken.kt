package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface SetPaymentToken : BaseEvent {
    /**
     * Parameters of [SetPaymentToken] event.
     */
    data class Parameters(
        /**
         * ID of the request.
         */
        @SerializedName("request_id") val requestId: String,
        /**
         * Payment token.
         */
        @SerializedName("token") val token: String? = null
    ) : BaseEvent.Parameters {

        // Gson may leave a non-nullable field null, so a missing request id gets a default one
        private fun addDefaultRequestId() =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The default id is filled in before the check runs, so the check sees the
                // defaulted value.
                val parameters = (GsonParser.parse(data, Parameters::class.java) as Parameters).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    /**
     * Result of [SetPaymentToken] event
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppSetPaymentTokenResult",
        /**
         * Result of the request processing.
         */
        @SerializedName("data") val data: Data,
        /**
         * The ID of the request that was passed as a request parameter.
         */
        @SerializedName("request_id") val requestId: String?,
    ) : BaseEvent.Response {
        /**
         * This carries its own request_id, separate from the one on Response, and both are sent.
         */
        data class Data(
            /**
             * Result of payment token update.
             * @value true — token update successful
             * @value false - token update failed
             */
            @SerializedName("result") val result: Boolean,
            /**
             * The ID of the request that was passed as a request parameter.
             */
            @SerializedName("request_id") val requestId: String?,
        )

        /**
         * Only the top-level request_id is replaced; the request_id inside Data keeps whatever it
         * was built with.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * A default Gson leaves out null fields, so a null request id or client error is absent
         * from the JSON rather than written as null.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    /**
     * Error of [SetPaymentToken] event.
     */
    data class Error(
        /**
         * Unique event name.
         */
        @SerializedName("type") val type: String = "VKWebAppSetPaymentTokenFailed",
        /**
         * Error data.
         */
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            enum class Type {
                /**
                 * Serialized as "client_error" instead of the constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
