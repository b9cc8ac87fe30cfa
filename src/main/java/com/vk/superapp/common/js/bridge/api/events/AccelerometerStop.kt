/*
 * Describes the JSON payloads for a bridge event that stops the accelerometer: incoming
 * parameters, a success response and an error. Parameters.parse reads a string through GsonParser
 * and fills in a fallback request id. Response.setRequestId returns a copy, so a caller stamps the
 * id before calling toJson.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface AccelerometerStop : BaseEvent {

    /**
     * @property requestId optional
     */
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {
        companion object {
            /**
             * Gson can bypass Kotlin null-safety, so requestId may be null at runtime despite its
             * non-null type; let handles that case before the also check runs.
             */
            fun parse(data: String?): Parameters = (GsonParser.parse(data, Parameters::class.java) as Parameters)
                .let { parameters ->
                    if (parameters.requestId == null) {
                        // A missing id, e.g. input {}, yields Parameters(requestId =
                        // "default_request_id").
                        parameters.copy(requestId = "default_request_id")
                    } else {
                        parameters
                    }
                }
                .also { parameters ->
                    // Gson may leave non-nullable fields null
                    if (parameters.requestId == null) {
                        throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                    }
                }
        }
    }

    /**
     * @property requestId optional
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAccelerometerStopResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new Response with the id replaced; the receiver stays unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        /**
         * @property requestId optional
         */
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAccelerometerStopFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {

        /**
         * @property type possible values: `client_error`
         * @property clientError optional
         */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {

            enum class Type {
                /**
                 * Makes this constant serialize and parse as "client_error" rather than
                 * "CLIENT_ERROR".
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
