// Stand-in for the maker's SuperApp SDK JS-bridge event VKWebAppDeviceMotionStart (com.vk.superapp.common.js.bridge.api.events.DeviceMotionStart),
// written after the generated events beside it (ConversionHit) and its callers.
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

/**
 * Declares the VKWebAppDeviceMotionStart shapes. Parameters hold an optional refresh_rate and
 * request_id, parsed through SakGsonParser. Response reports success as a Gson JsonObject, and its
 * setRequestId copies only the outer request_id. Error carries client_error or api_error.
 */
interface DeviceMotionStart : BaseEvent {
    data class Parameters(
        @SerializedName("refresh_rate") val refreshRate: Float? = null,
        @SerializedName("request_id") val requestId: String? = null
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters = SakGsonParser.parse(data, Parameters::class.java)
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppDeviceMotionStartResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val request_id: String? = null,
    ) : BaseEvent.Response {
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(request_id = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("success") val success: Boolean,
            @SerializedName("request_id") val requestId: String? = null,
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppDeviceMotionStartFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
            @SerializedName("api_error") val apiError: Responses.ApiError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR,
                @SerializedName("api_error") API_ERROR
            }
        }
    }
}
