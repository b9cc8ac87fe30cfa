// Stand-in for the VK SuperApp SDK's JS-bridge event com.vk.superapp.core.js.bridge.api.events.GetClientVersion (the maker's own SDK):
// the client's platform, version and abilities as the answer to VKWebAppGetClientVersion, and its failure.
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent
import parsing.parseJson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

interface GetClientVersion : BaseEvent {

    data class Parameters(

        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {

        companion object {
            // A payload without request_id gets "default_request_id", as in the other events.
            fun parse(data: String?): Parameters {
                val parameters = parseJson(data, Parameters::class.java)
                @Suppress("SENSELESS_COMPARISON")
                return if (parameters.requestId == null) parameters.copy(requestId = "default_request_id") else parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppGetClientVersionResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        data class Data(
            @SerializedName("platform")
            val platform: Platform,
            @SerializedName("version")
            val version: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("google_play_services_available")
            val googlePlayServicesAvailable: Boolean? = null,
            @SerializedName("user_agent")
            val userAgent: String? = null,
            @SerializedName("build_version")
            val buildVersion: String? = null,
            @SerializedName("has_webview_override")
            val hasWebViewOverride: Boolean? = null,
            @SerializedName("has_voice_assistant")
            val hasVoiceAssistant: Boolean? = null,
            @SerializedName("installer_app")
            val installerApp: String? = null,
            @SerializedName("has_installed_vk_client")
            val hasInstalledVkClient: Boolean? = null,
            @SerializedName("request_id")
            val requestId: String? = null,
        ) {
            enum class Platform(val value: String) {
                ANDROID("android");

                /** Writes the platform as its lower-case value. */
                class Serializer : JsonSerializer<Platform> {
                    override fun serialize(src: Platform, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
                        JsonPrimitive(src.value)
                }
            }
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppGetClientVersionFailed",
        @SerializedName("data")
        val data: Data,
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
                CLIENT_ERROR,
            }
        }
    }
}
