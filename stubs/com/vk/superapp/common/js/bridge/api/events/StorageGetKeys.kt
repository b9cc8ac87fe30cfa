// Stand-in for the VK SuperApp SDK's JS-bridge event com.vk.superapp.common.js.bridge.api.events.StorageGetKeys (the maker's own SDK):
// the answer and the failure of the page's VKWebAppStorageGetKeys call, in the form the event senders build them.
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface StorageGetKeys : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppStorageGetKeysResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val request_id: String? = null,
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(request_id = requestId)

        data class Data(
            @SerializedName("keys")
            val keys: List<String>,
            @SerializedName("request_id")
            val requestId: String? = null,
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppStorageGetKeysFailed",
        @SerializedName("data")
        val error: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
