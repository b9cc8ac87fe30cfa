package com.vk.superapp.analytics.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

/**
 * A method to get user tracker identifier.
 */
interface GetMyTrackerId : BaseEvent {

    /**
     * Request parameters.
     *
     * @param requestId Request ID. Defaults to `default_request_id` when absent.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave the non-null field unset, so substitute a default id
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        /**
         * After addDefaultRequestId, requestId is never null here, so this only guards against a
         * future reordering in parse.
         */
        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // Gson fills fields reflectively and skips Kotlin's null checks, so requestId can
                // arrive null despite its type. The default must be applied before the check
                // below, or a missing id would throw instead of becoming default_request_id.
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    /**
     * Successful request execution result.
     *
     * @param type Result type (defaults to `VKWebAppGetByTrackerIdResult`).
     * @param data The result of executing the request.
     * @param requestId Request ID.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetByTrackerIdResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Result.
         *
         * @param id User tracker identifier.
         * @param requestId Request ID.
         */
        data class Data(
            @SerializedName("id") val id: String,
            @SerializedName("request_id") val requestId: String?
        )

        /**
         * Returns a new instance and leaves this one unchanged. Only the outer requestId is
         * replaced; data.requestId keeps its value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * Gson omits null fields by default, so a null requestId is left out of the JSON.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    /**
     * Failed request execution result.
     *
     * @param type Result type (defaults to `VKWebAppGetByTrackerIdFailed`).
     * @param data Error details.
     */
    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetByTrackerIdFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        /**
         * Error details.
         *
         * @param type Error type.
         * @param requestId Request ID.
         * @param clientError Error info.
         */
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            /**
             * Error type.
             *
             * Always equals `client_error`.
             */
            enum class Type {
                /**
                 * Serializes as "client_error" rather than the constant name.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
