/*
 * Models the JSON payloads of a conversion-hit bridge event: the incoming parameters, a success
 * response and a failure. Parameters.parse reads a JSON string into Parameters, fills in a missing
 * request id, then throws IllegalArgumentException if a required string member is still null.
 * Response and Error are written back out with Gson under their SerializedName keys.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface ConversionHit : BaseEvent {
    data class Parameters(
        @SerializedName("pixel_code") val pixelCode: String,
        @SerializedName("conversion_event") val conversionEvent: String,
        @SerializedName("conversion_value") val conversionValue: Float,
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {
        // Gson may leave non-nullable members null, so they are checked after parsing
        private fun addDefaultRequestId(): Parameters {
            // Checking for null compiles here because Gson can still leave a null in a
            // non-nullable member.
            if (requestId == null) {
                return copy(requestId = "default_request_id")
            }
            return this
        }

        private fun checkNonNullParameters() {
            if (pixelCode == null) {
                throw IllegalArgumentException("Value of non-nullable member pixelCode cannot be\n                        null")
            }
            if (conversionEvent == null) {
                throw IllegalArgumentException("Value of non-nullable member conversionEvent\n                        cannot be null")
            }
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The default request id is filled in before the null checks, so a payload without
                // request_id gets the default instead of an exception.
                val parameters = (SakGsonParser.parse(data, Parameters::class.java) as Parameters).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppConversionHitResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {
        /**
         * Returns a new Response with the id replaced, leaving this instance unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * A plain Gson instance skips null members, so a null requestId is left out of the output
         * instead of written as null.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppConversionHitFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
            @SerializedName("api_error") val apiError: Responses.ApiError? = null,
        ) : BaseEvent.Error.Data {
            /**
             * The SerializedName values make these constants serialize as client_error and
             * api_error, not as their enum names.
             */
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR,
                @SerializedName("api_error") API_ERROR
            }
        }
    }
}
