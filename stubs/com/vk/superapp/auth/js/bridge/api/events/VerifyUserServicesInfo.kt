// Stand-in for the maker's SuperApp SDK auth bridge event com.vk.superapp.auth.js.bridge.api.events.VerifyUserServicesInfo:
// the request (its id) and the answer listing the OAuth verification services the app supports.
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface VerifyUserServicesInfo : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters =
                Gson().fromJson(data, Parameters::class.java) ?: Parameters(requestId = null)
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppVerifyUserServicesInfoResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        data class Data(
            @SerializedName("supported_oauth_verification_providers")
            val supportedOauthVerificationProviders: List<SupportedOauthVerificationProviders>,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            data class SupportedOauthVerificationProviders(
                @SerializedName("service_name")
                val serviceName: String,
                @SerializedName("service_version")
                val serviceVersion: Int?
            )
        }
    }
}
