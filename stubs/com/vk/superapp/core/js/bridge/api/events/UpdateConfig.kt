// Stand-in for the VK SuperApp SDK's JS-bridge event com.vk.superapp.core.js.bridge.api.events.UpdateConfig (the maker's own SDK):
// the config the client pushes to the page when it changes; the same data as GetConfig's answer (Mapper.mapToUpdateConfigData copies it).
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface UpdateConfig : BaseEvent {
    /**
     * requestId may start as null and is filled in later through setRequestId; type keeps its
     * default unless overridden.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppUpdateConfig",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {
        /**
         * Returns a new copy with only requestId replaced; type and data carry over and this
         * instance is left unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // Keys come from @SerializedName. Default Gson drops null fields, so Data(appId = 5,
            // requestId = null) becomes {"app_id":5}.
            return Gson().toJsonTree(this).asJsonObject
        }

        /**
         * Every field except requestId defaults to null and is then left out of the JSON. This
         * requestId sits inside "data", separate from the outer one.
         */
        data class Data(
            @SerializedName("app")
            val app: App? = null,
            @SerializedName("app_id")
            val appId: Int? = null,
            @SerializedName("appearance")
            val appearance: Appearance? = null,
            @SerializedName("insets")
            val insets: Insets? = null,
            @SerializedName("scheme")
            val scheme: Scheme? = null,
            @SerializedName("start_time")
            val startTime: Long? = null,
            @SerializedName("api_host")
            val apiHost: String? = null,
            @SerializedName("device_id")
            val deviceId: String? = null,
            @SerializedName("service_group")
            val serviceGroup: String? = null,
            @SerializedName("flow_source")
            val flowSource: String? = null,
            @SerializedName("sak_version")
            val sakVersion: String? = null,
            @SerializedName("external_device_id")
            val externalDeviceId: String? = null,
            @SerializedName("flow_type")
            val flowType: String? = null,
            @SerializedName("parent_app_id")
            val parentAppId: String? = null,
            @SerializedName("auth_app_id")
            val authAppId: String? = null,
            @SerializedName("provider_app_id")
            val providerAppId: String? = null,
            @SerializedName("gaid")
            val gaid: String? = null,
            @SerializedName("oaid")
            val oaid: String? = null,
            @SerializedName("idfa")
            val idfa: String? = null,
            @SerializedName("idfv")
            val idfv: String? = null,
            @SerializedName("adaptivity")
            val adaptivity: Adaptivity? = null,
            @SerializedName("back_button")
            val backButton: BackButton? = null,
            @SerializedName("integration")
            val integration: Integration? = null,
            @SerializedName("request_id")
            val requestId: String?,
        ) {
            // Enum constants are written as their @SerializedName string, e.g. VKME becomes
            // "vkme". When reading, an unknown string gives null.
            enum class App {
                @SerializedName("vkclient")
                VKCLIENT,
                @SerializedName("vkme")
                VKME,
                @SerializedName("vkcalls")
                VKCALLS,
                @SerializedName("universal_web")
                UNIVERSAL_WEB,
                @SerializedName("ok")
                OK,
                @SerializedName("mini_app_native_client")
                MINI_APP_NATIVE_CLIENT,
                @SerializedName("mini_app_native_client_ok")
                MINI_APP_NATIVE_CLIENT_OK,
                @SerializedName("mini_app_native_client_mail")
                MINI_APP_NATIVE_CLIENT_MAIL,
                @SerializedName("vkvideo")
                VKVIDEO,
                @SerializedName("vkmusic")
                VKMUSIC,
            }

            enum class Appearance {
                @SerializedName("light")
                LIGHT,
                @SerializedName("dark")
                DARK,
            }

            // Each inset is nullable on its own, so a side can be left out.
            data class Insets(
                @SerializedName("top")
                val top: Float? = null,
                @SerializedName("left")
                val left: Float? = null,
                @SerializedName("right")
                val right: Float? = null,
                @SerializedName("bottom")
                val bottom: Float? = null,
            )

            enum class Scheme {
                @SerializedName("space_gray")
                SPACE_GRAY,
                @SerializedName("bright_light")
                BRIGHT_LIGHT,
                @SerializedName("vkcom_light")
                VKCOM_LIGHT,
                @SerializedName("vkcom_dark")
                VKCOM_DARK,
            }

            enum class Adaptivity {
                @SerializedName("auto")
                AUTO,
                @SerializedName("adaptive")
                ADAPTIVE,
                @SerializedName("force_mobile")
                FORCE_MOBILE,
            }

            enum class BackButton {
                @SerializedName("back")
                BACK,
                @SerializedName("close")
                CLOSE,
                @SerializedName("none")
                NONE,
            }

            enum class Integration {
                @SerializedName("fullscreen")
                FULLSCREEN,
                @SerializedName("content")
                CONTENT,
                @SerializedName("popup")
                POPUP,
                @SerializedName("popup_fullscreen")
                POPUP_FULLSCREEN,
            }
        }
    }

}
