/*
 * Models the event sent when a user closes a banner ad. Gson serializes it into a JSON object
 * whose keys come from the SerializedName annotations.
 */
package com.vk.superapp.ads.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface BannerAdClosedByUser : BaseEvent {

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppBannerAdClosedByUser",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a copy instead of mutating, so the original keeps its old request id while type
         * and data carry over unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * Builds a new Gson on each call; default Gson omits null fields such as requestId or the
         * unset optional banner fields.
         */
        override fun toJson(): JsonObject =
            Gson().toJsonTree(this).asJsonObject

        /**
         * This nested requestId is separate from the outer one, because setRequestId changes only
         * the outer field.
         */
        data class Data(
            @SerializedName("banner_width") val bannerWidth: Int,
            @SerializedName("banner_height") val bannerHeight: Int,
            @SerializedName("banner_location") val bannerLocation: String,
            @SerializedName("layout_type") val layoutType: String,
            @SerializedName("banner_align") val bannerAlign: String? = null,
            @SerializedName("height_type") val heightType: String? = null,
            @SerializedName("orientation") val orientation: String? = null,
            @SerializedName("request_id") val requestId: String?,
        )
    }
}
