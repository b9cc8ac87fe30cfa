// Stand-in for the maker's SuperApp SDK JS-bridge event VKWebAppGetAuthToken (com.vk.superapp.auth.js.bridge.api.events.GetAuthToken),
// written after the generated events of the SDK copy (ConversionHit) and its callers (GetAuthTokenDelegate and the event senders).
package com.vk.superapp.auth.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface GetAuthToken : BaseEvent {
    data class Parameters(
        @SerializedName("app_id") val appId: Long,
        @SerializedName("scope") val scope: String? = null,
        @SerializedName("append_local") val appendLocal: Boolean? = null,
        @SerializedName("request_id") val requestId: String? = null,
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters = SakGsonParser.parse(data, Parameters::class.java)
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetAuthTokenResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String? = null,
    ) : BaseEvent.Response {
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("access_token") val accessToken: String,
            @SerializedName("local_access_token") val localAccessToken: String? = null,
            @SerializedName("scope") val scope: String,
            @SerializedName("expires") val expires: Long? = null,
            @SerializedName("result") val result: Boolean? = null,
            @SerializedName("request_id") val requestId: String? = null,
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetAuthTokenFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("auth_error") val authError: Responses.AuthError? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR,
                @SerializedName("auth_error") AUTH_ERROR
            }
        }
    }
}
