// Stand-in for the maker's SuperApp SDK JS-bridge event VKWebAppGetSilentToken (com.vk.superapp.auth.js.bridge.api.events.GetSilentToken),
// written after the generated events of the SDK copy (ConversionHit) and its callers (the auth event senders).
package com.vk.superapp.auth.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

interface GetSilentToken : BaseEvent {
    data class Parameters(
        @SerializedName("request_id") val requestId: String? = null,
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters =
                SakGsonParser.parse(data, Parameters::class.java) ?: Parameters()
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetSilentTokenResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String? = null,
    ) : BaseEvent.Response {
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("tokens") val tokens: List<Tokens>,
            @SerializedName("request_id") val requestId: String? = null,
        ) {
            /** One signed-in account's silent token and profile. */
            data class Tokens(
                @SerializedName("access_token") val accessToken: String,
                @SerializedName("expires") val expires: Int,
                @SerializedName("first_name") val firstName: String,
                @SerializedName("last_name") val lastName: String,
                @SerializedName("uuid") val uuid: String,
                @SerializedName("photo_50") val photo50: String? = null,
                @SerializedName("photo_100") val photo100: String? = null,
                @SerializedName("photo_200") val photo200: String? = null,
                @SerializedName("phone") val phone: String? = null,
            )
        }
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetSilentTokenFailed",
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
