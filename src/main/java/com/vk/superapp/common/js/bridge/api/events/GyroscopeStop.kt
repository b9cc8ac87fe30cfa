/*
 * Defines the message shapes for the gyroscope-stop bridge event: incoming parameters parsed from
 * a JSON string, a success response and a failure payload. Parameters.parse turns raw data into a
 * Parameters object and substitutes a fixed placeholder request id when none was parsed.
 * Response.toJson serializes it to a Gson JsonObject. setRequestId returns a changed copy instead
 * of mutating, so callers must keep the returned object.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface GyroscopeStop: BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {
        companion object {
            // Gson may leave requestId null despite its non-null type, so it is defaulted and then checked
            fun parse(data: String?): Parameters =
                GsonParser.parse(data, Parameters::class.java)
                    .let { params ->
                        if (params.requestId == null) {
                            // copy leaves the parsed instance untouched and returns a new
                            // Parameters whose requestId is the placeholder string.
                            params.copy(
                                requestId = "default_request_id",
                            )
                        } else {
                            params
                        }
                    }
                    .also { params ->
                        if (params.requestId == null) {
                            throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                        }
                    }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppGyroscopeStopResult",
        @SerializedName("data")
        val `data`: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {
        override fun toJson(): JsonObject =
            Gson().toJsonTree(this).asJsonObject

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppGyroscopeStopFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
