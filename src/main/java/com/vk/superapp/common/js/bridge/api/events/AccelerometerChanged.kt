/*
 * Models the accelerometer-change event sent over the JS bridge, turned into JSON by Gson using
 * the SerializedName keys.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface AccelerometerChanged : BaseEvent {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAccelerometerChanged",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * Returns a copy with the new id and leaves this instance unchanged; type and data carry
         * over.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * With default Gson settings, a null requestId is left out of the JSON rather than written
         * as null.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        /**
         * Holds its own nullable requestId, separate from the outer one; setRequestId changes only
         * the Response field.
         */
        data class Data(
            @SerializedName("x")
            val x: Float,
            @SerializedName("z")
            val z: Float,
            @SerializedName("y")
            val y: Float,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
