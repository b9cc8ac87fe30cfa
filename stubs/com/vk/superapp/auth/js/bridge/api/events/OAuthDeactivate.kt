// Stand-in for the maker's SuperApp SDK page event of deactivating a sign-in service (com.vk.superapp.auth.js.bridge.api.events.OAuthDeactivate), in the form of the auth events beside it.
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface OAuthDeactivate : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOAuthDeactivateResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppOAuthDeactivateFailed",
        @SerializedName("data")
        val data: Data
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
                CLIENT_ERROR,
            }
        }
    }
}
