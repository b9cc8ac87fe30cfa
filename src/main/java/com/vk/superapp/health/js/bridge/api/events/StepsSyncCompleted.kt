/*
 * Describes the outgoing steps-sync-completed payload: a fixed type string, a data block holding
 * from and to dates as strings, and a request id. The bridge sets the request id through
 * setRequestId, which returns a copy, and toJson turns the result into a JsonObject via Gson.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

/**
 * Событие VKWebAppStepsSyncCompleted
 */
interface StepsSyncCompleted : BaseEvent {

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppStepsSyncCompleted",

        @SerializedName("data") val data: Data,

        @SerializedName("request_id") val requestId: String?,

        ) : BaseEvent.Response {

        /**
         * copy leaves Data untouched, so data.requestId is not updated along with the top-level
         * field.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        data class Data(
            @SerializedName("from_date") val fromDate: String,
            @SerializedName("to_date") val toDate: String,
            @SerializedName("request_id") val requestId: String?,
        )

        /**
         * Keys come from the SerializedName annotations.
         */
        override fun toJson(): JsonObject {
            return Gson().toJsonTree(this).asJsonObject
        }
    }
}
