/*
 * Defines the Gson-mapped shapes for the add-to-home-screen bridge event: its parameters, success
 * response, error and a platforms holder. A Response carries a boolean result and gets its request
 * id through setRequestId before toJson serializes it.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.Objects

internal interface AddToHomeScreen : BaseEvent {
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAddToHomeScreenResult",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String? = null
        )

        /**
         * Copies both the Response and its nested Data, so the original instance is left
         * unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(data = data.copy(requestId = requestId))
        }

        override fun toJson(): JsonObject {
            val gson = Gson()
            // Gson uses the @SerializedName keys, giving for example
            // {"type":"VKWebAppAddToHomeScreenResult","data":{"result":true,"request_id":"42"}}.
            // By default Gson omits a null request_id.
            val json = gson.toJsonTree(this)
            return json.asJsonObject
        }
    }

    data class Platforms(
        @SerializedName("platforms_mobile_android_only") val platformsMobileAndroidOnly: Objects.PlatformsMobileAndroidOnly? = null
    )

    data class Error(
        @SerializedName("type") val type: String? = "VKWebAppAddToHomeScreenFailed",
        @SerializedName("data") val clientError: Responses.ClientError? = null
    ) : BaseEvent.Error

    data class Parameters(
        @SerializedName("request_id") val requestId: String? = null
    ) : BaseEvent.Parameters
}
