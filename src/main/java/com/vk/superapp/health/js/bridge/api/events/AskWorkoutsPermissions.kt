/*
 * Models the JS bridge event that asks for workout permissions. Parameters parses the incoming
 * request, and Response and Error describe the outgoing result. All fields are mapped by Gson
 * under the snake_case names in their annotations.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface AskWorkoutsPermissions : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("use_health_connect")
        val useHealthConnect: Boolean? = null,
    ) : BaseEvent.Parameters {

        companion object {

            /**
             * Gson ignores Kotlin's non-null types, so a missing request_id is left null. For
             * example, {"use_health_connect":true} gives requestId default_request_id and
             * useHealthConnect true.
             */
            fun parse(data: String?): Parameters {
                // Gson may leave the non-null field unset, so fall back to a default id
                val parameters = Gson().fromJson(data, Parameters::class.java).let {
                    if (it.requestId == null) {
                        it.copy(requestId = "default_request_id")
                    } else {
                        it
                    }
                }

                if (parameters.requestId == null) {
                    throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                }
                return parameters
            }
        }
    }

    /**
     * request_id appears at the top level and can also appear inside Data.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAskWorkoutsPermissionsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * Returns a modified copy and leaves this response unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * With Gson's default settings, null fields such as a missing health_connect_info are left
         * out of the output.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("permission_state")
            val permissionState: PermissionState,
            @SerializedName("health_connect_info")
            val healthConnectInfo: HealthConnectInfo? = null,
            @SerializedName("request_id")
            val requestId: String?,
        ) {

            /**
             * Each constant serializes as the lowercase string in its annotation, so GRANTED
             * becomes granted.
             */
            enum class PermissionState {
                @SerializedName("granted")
                GRANTED,
                @SerializedName("disabled")
                DISABLED
            }

            enum class HealthConnectInfo {
                @SerializedName("need_install")
                NEED_INSTALL,
                @SerializedName("need_mandatory_update")
                NEED_MANDATORY_UPDATE,
                @SerializedName("unavailable")
                UNAVAILABLE
            }
        }
    }

    /**
     * Uses its own default type name. The only error kind is client_error, with its details in
     * clientError.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAskWorkoutsPermissionsFailed",
        @SerializedName("data")
        val data: Data,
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
                CLIENT_ERROR
            }
        }
    }
}
