/*
 * Models the gyroscope-start bridge event as Gson-mapped types: incoming parameters, a failure
 * payload and a success response. Parameters.parse deserializes the raw string, fills in a default
 * request id, then runs the null and refresh-rate checks in that order, throwing
 * IllegalArgumentException on a bad value. A Response can be given a request id through
 * setRequestId and then turned into a JsonObject with toJson.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface GyroscopeStart : BaseEvent {
    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGyroscopeStartFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            /**
             * CLIENT_ERROR is the only error kind; it serializes as "client_error".
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("refresh_rate") val refreshRate: Float? = null
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                // The default is applied before the null check, so a missing request_id becomes
                // "default_request_id" rather than an error.
                val parameters = (GsonParser.parse(data, Parameters::class.java) as Parameters).addDefaultRequestId()
                parameters.checkNonNullParameters()
                parameters.checkLimitsRefreshRate()
                return parameters
            }
        }

        // Gson may leave non-nullable fields null, so these checks are not redundant.
        private fun addDefaultRequestId(): Parameters {
            // Returns a copy when the id is null; otherwise the same instance.
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        private fun checkLimitsRefreshRate() {
            // Bounds are inclusive: 20.0 and 1000.0 pass, 19.5 throws, and a null rate skips the
            // check.
            if (refreshRate != null && (refreshRate < 20.0 || refreshRate > 1000.0)) {
                throw IllegalArgumentException("Value refreshRate cannot be less than 20.0 or\n                            more than 1000.0")
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGyroscopeStartResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
        /**
         * Only the outer requestId changes; Data.requestId keeps its value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)
    }

}
