// Stand-in for the maker's SuperApp SDK health bridge event com.vk.superapp.health.js.bridge.api.events.GetStepsPermissions: its failure event, as the error sender builds it.
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface GetStepsPermissions : BaseEvent {

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppGetStepsPermissionsFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
