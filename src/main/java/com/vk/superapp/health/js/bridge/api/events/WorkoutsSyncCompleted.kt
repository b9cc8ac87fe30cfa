/*
 * Defines the payload sent when workout syncing finishes, with count carried inside data and a
 * request id both at the top level and inside data. setRequestId replaces only the top-level id
 * through a data-class copy, and toJson renders the whole tree with Gson.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface WorkoutsSyncCompleted : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppWorkoutsSyncCompleted",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(
            @SerializedName("count")
            val count: Int,
            @SerializedName("request_id")
            val requestId: String?
        )

    }

}
