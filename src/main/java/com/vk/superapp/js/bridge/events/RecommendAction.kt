/*
 * Models a recommend bridge event as an error payload, request parameters and a result response
 * whose request id lives inside its nested data before Gson turns it into JSON.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

internal interface RecommendAction : BaseEvent {

    data class Error(
        @SerializedName("type")
        val type: String? = "VKWebAppRecommendFailed",

        @SerializedName("data")
        val clientError: Responses.ClientError? = null
    ) : BaseEvent.Error

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String? = null
    ) : BaseEvent.Parameters

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppRecommendResult",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response {
            // Both data classes are immutable, so the id goes in through a nested copy and the
            // original response is left unchanged.
            return copy(data = data.copy(requestId = requestId))
        }

        override fun toJson(): JsonObject {
            // Gson uses the annotated names, so result true with no id gives
            // {"type":"VKWebAppRecommendResult","data":{"result":true}}, because Gson omits null
            // fields by default.
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String? = null
        )
    }
}
