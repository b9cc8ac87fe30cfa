package com.vk.superapp.libverify.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

/**
 * Groups the request, success and failure shapes of the resend event.
 */
interface LibverifyResend : BaseEvent {
    /**
     * A structure containing the request parameters.
     *
     * @param requestId An identifier for this request.
     */
    data class Parameters(@SerializedName("request_id") val requestId: String) :
        BaseEvent.Parameters {

        // Gson may leave the field null despite its non-null type.
        private fun addDefaultRequestId(): Parameters {
            // Returns a new instance only when the field is null; otherwise the same object is
            // returned.
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            /**
             * Parse [Parameters] object from raw JSON string.
             * @return a constructed [Parameters] object.
             * @throws JsonSyntaxException in case of an invalid JSON passed.
             * @throws IllegalArgumentException if non-null parameter is not passed.
             */
            fun parse(data: String?): Parameters {
                // Gson builds the object without running Kotlin's null checks, so a missing
                // "request_id" arrives as null; it is replaced before the check runs.
                val parsed = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parsed.checkNonNullParameters()
                return parsed
            }
        }
    }

    /**
     * A structure containing the success callback result.
     *
     * @param type The event type.
     * @param data The result data.
     * @param requestId An identifier for this request.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppLibverifyResendResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BaseEvent.Response {
        /**
         * A structure containing the result data.
         *
         * @param result The result of the request.
         * @param requestId An identifier for this request.
         */
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?,
        )

        /**
         * Only the top-level request_id changes; type, data and Data.requestId are kept.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // Keys come from the @SerializedName names; Gson drops null fields by default, so a
            // null requestId is left out of the JSON.
            return Gson().toJsonTree(this).asJsonObject
        }
    }

    /**
     * A structure containing the failed callback result.
     *
     * @param type The event type.
     * @param data The error data.
     */
    data class Error(
        @SerializedName("type") val type: String = "VKWebAppLibverifyResendFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {

        /**
         * A structure containing the error data.
         *
         * @param type The error type.
         * @param requestId An identifier for this request.
         * @param clientError An error structure in case of invalid client data.
         */
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            /**
             * Serialized as "client_error" rather than the constant's name.
             */
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
