// Stand-in for the maker's SuperApp SDK JS-bridge event VKWebAppRetargetingPixel (com.vk.superapp.common.js.bridge.api.events.RetargetingPixel),
// written after the generated events beside it (ConversionHit) and its callers.
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

/**
 * Models VKWebAppRetargetingPixel. Parameters need pixel_code and request_id, and may add event,
 * target group, price list and product fields. Response reports a boolean result as a Gson
 * JsonObject, and its setRequestId copies only the outer request_id. Error carries client_error or
 * api_error.
 */
interface RetargetingPixel : BaseEvent {
    data class Parameters(
        @SerializedName("pixel_code") val pixelCode: String,
        @SerializedName("event") val event: String? = null,
        @SerializedName("target_group_id") val targetGroupId: Int? = null,
        @SerializedName("price_list_id") val priceListId: Int? = null,
        @SerializedName("products_event") val productsEvent: String? = null,
        @SerializedName("products_params") val productsParams: String? = null,
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            /** Gson may leave the request id null; like ConversionHit, a missing one becomes "default_request_id". */
            @Suppress("SENSELESS_COMPARISON")
            fun parse(data: String?): Parameters = SakGsonParser.parse(data, Parameters::class.java)
                .let { if (it.requestId == null) it.copy(requestId = "default_request_id") else it }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppRetargetingPixelResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val request_id: String? = null,
    ) : BaseEvent.Response {
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(request_id = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String? = null,
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppRetargetingPixelFailed",
        @SerializedName("data") val error: Data,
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
