// Stand-in for the VK SuperApp SDK's JS-bridge event com.vk.superapp.common.js.bridge.api.events.ShowSlidesSheet (the maker's own SDK):
// the answer and the failure of the page's VKWebAppShowSlidesSheet call, in the form the event senders build them.
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface ShowSlidesSheet : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowSlidesSheetResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val request_id: String? = null,
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(request_id = requestId)

        data class Data(
            @SerializedName("success")
            val success: Boolean,
            @SerializedName("action")
            val action: Action,
            @SerializedName("slide_index")
            val slideIndex: Int? = null,
            @SerializedName("request_id")
            val requestId: String? = null,
        ) {
            /** What closed the slides sheet; no caller in this tree names one of its kinds, so none is listed. */
            enum class Action
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppShowSlidesSheetFailed",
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
