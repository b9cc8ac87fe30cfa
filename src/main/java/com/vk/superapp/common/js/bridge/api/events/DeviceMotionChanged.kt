/*
 * Models the device-motion event as Gson-serialized data: callers stamp a request id onto the
 * immutable response, then turn it into a JSON tree keyed "type", "data" and "request_id".
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface DeviceMotionChanged : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppDeviceMotionChanged",

        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * Returns a new copy rather than mutating this one; the nested Data keeps its own
         * requestId unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * Gson skips null fields by default, so a null requestId leaves out the "request_id" key.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("alpha")
            val alpha: Float,

            @SerializedName("beta")
            val beta: Float,

            @SerializedName("gamma")
            val gamma: Float,

            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
