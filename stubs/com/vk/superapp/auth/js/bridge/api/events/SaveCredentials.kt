// Stand-in for the maker's SuperApp SDK page event VKWebAppSaveCredentials (com.vk.superapp.auth.js.bridge.api.events.SaveCredentials),
// in the form of the auth events beside it; its only caller (ErrorEventSender) sends the failure.
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface SaveCredentials : BaseEvent {

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppSaveCredentialsFailed",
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
