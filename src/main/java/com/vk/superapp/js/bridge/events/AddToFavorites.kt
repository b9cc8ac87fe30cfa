/*
 * Models the bridge event for adding to favorites. Parameters carry an optional request id,
 * Response reports a boolean result under a fixed result type, and Error carries a client error
 * under data. setRequestId copies both Response and its nested Data, so the original stays
 * unchanged.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.Objects

interface AddToFavorites : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAddToFavoritesResult",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(data = data.copy(requestId = requestId))

        /**
         * Keys come from SerializedName, giving for example {type: VKWebAppAddToFavoritesResult,
         * data: {result: true, request_id: r1}}. A null request_id is omitted by default.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String? = null,
        )
    }

    data class Platforms(
        @SerializedName("platforms_all")
        val platformsAll: Objects.PlatformsAll? = null,
    )

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String? = null,
    ) : BaseEvent.Parameters

    data class Error(
        @SerializedName("type")
        val type: String? = "VKWebAppAddToFavoritesFailed",

        @SerializedName("data")
        val clientError: Responses.ClientError? = null,
    ) : BaseEvent.Error
}
