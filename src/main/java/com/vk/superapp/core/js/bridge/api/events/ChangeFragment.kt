/*
 * Describes the bridge event reporting a fragment change. Its Response carries a location, and
 * Gson turns it into a JSON object keyed by the SerializedName names.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface ChangeFragment : BaseEvent {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppChangeFragment",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("location")
            val location: String,
            @SerializedName("request_id")
            val requestId: String?,
        )

        override fun setRequestId(requestId: String): BaseEvent.Response {
            /**
             * Returns a new copy, so the original Response stays unchanged.
             */
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // Default Gson leaves out null fields, so a null requestId is not written.
            return Gson().toJsonTree(this).asJsonObject
        }
    }
}
