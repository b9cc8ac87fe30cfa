// Stand-in for the maker's SuperApp SDK page event of verifying the user by an outside service (com.vk.superapp.auth.js.bridge.api.events.VerifyUserByService), in the form of the auth events beside it.
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface VerifyUserByService : BaseEvent {

    data class Parameters(
        @SerializedName("service")
        val service: String?,
        @SerializedName("provider_app_links")
        val providerAppLinks: List<String>? = null,
        @SerializedName("request_id")
        val requestId: String? = null
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters = Gson().fromJson(data, Parameters::class.java)
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppVerifyUserByServiceFailed",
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
