/*
 * Describes the outgoing gyroscope event: a Response wrapping x, y and z readings as Floats, which
 * setRequestId tags with an id and toJson turns into a JSON object with Gson.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface GyroscopeChanged : BaseEvent {

    /**
     * Outgoing parameters.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGyroscopeChanged",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Only the outer request_id changes in the copy; Data.requestId stays as it was built.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Builds a new Gson each call, and by default a null request_id is left out of the output.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("x") val x: Float,
            @SerializedName("z") val z: Float,
            @SerializedName("y") val y: Float,
            @SerializedName("request_id") val requestId: String?
        )

    }

}
