/*
 * Models the bridge event for adding to a community. Parameters carry an optional request id,
 * Response wraps a group id under a fixed result type, and Error carries a client error under
 * data. Responses are immutable, so setRequestId builds a copy rather than changing the instance.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.Objects

interface AddToCommunity : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAddToCommunityResult",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(data = data.copy(requestId = requestId))

        /**
         * Gson reads the fields by reflection, so keys come from SerializedName. For example:
         * {type: VKWebAppAddToCommunityResult, data: {group_id: 5, request_id: r1}}. Under Gson's
         * default settings a null request_id is left out.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("group_id")
            val groupId: Long,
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
        val type: String? = "VKWebAppAddToCommunityFailed",

        @SerializedName("data")
        val clientError: Responses.ClientError? = null,
    ) : BaseEvent.Error
}
