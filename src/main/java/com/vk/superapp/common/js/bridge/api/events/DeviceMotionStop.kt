/*
 * Defines the messages for stopping device motion events over the JS bridge. Parameters turns the
 * incoming request JSON into an object through GsonParser. Response or Error is then built and
 * serialized back to JSON. Response carries request_id twice, at the top level and inside its data
 * object.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface DeviceMotionStop: BaseEvent {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ): BaseEvent.Parameters {
        companion object {
            // Gson can leave non-nullable fields null, so they are checked after parsing
            fun parse(data: String?): Parameters = GsonParser.parse(data, Parameters::class.java)
                .run {
                    // When the JSON has no request_id, a copy with a fixed fallback id replaces
                    // the parsed instance, so callers always get a non-null id.
                    if (requestId == null) copy(requestId = "default_request_id") else this
                }
                .also {
                    if (it.requestId == null) {
                        throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                    }
                }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppDeviceMotionStopResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ): BaseEvent.Response {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )

        /**
         * Returns a new copy and changes only the top-level id; data.requestId keeps whatever it
         * held.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppDeviceMotionStopFailed",
        @SerializedName("data")
        val data: Data
    ): BaseEvent.Error {
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null
        ): BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
