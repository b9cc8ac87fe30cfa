/*
 * Defines the payloads of a recommend bridge event: parameters parsed from an incoming JSON
 * string, a success response and a failure error. Parameters.parse turns raw data into Parameters
 * and replaces a missing request id with a fixed default. Response stores a request id both at top
 * level and inside Data. setRequestId only rewrites the top-level one.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface Recommend : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        companion object {

            // Gson may leave the non-nullable field null, so it is defaulted and then checked.
            fun parse(data: String?): Parameters =
                (SakGsonParser.fromJson(data, Parameters::class.java) as Parameters)
                    .let { if (it.requestId == null) it.copy(requestId = "default_request_id") else it }
                    .also {
                        if (it.requestId == null) {
                            throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                        }
                    }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppRecommendResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )

        /**
         * Data keeps its own requestId, so a copy made here can carry two different ids.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(requestId = requestId)

        override fun toJson(): JsonObject =
            Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppRecommendFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {

        /**
         * Only type is required. When requestId and clientError keep their null defaults, they are
         * dropped if this is serialized with a default Gson.
         */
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
                 * Gson writes and reads this constant as client_error rather than its enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
