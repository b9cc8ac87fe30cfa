/*
 * Defines the wire formats for VKWebAppGetGrantedPermissions. Parameters parses the incoming JSON,
 * a Response carries the granted permissions back, and an Error describes a failed call. Each
 * format maps fields to JSON keys through Gson's SerializedName annotations.
 */
package com.vk.superapp.permission.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface GetGrantedPermissions : BaseEvent {
    data class Parameters(@SerializedName("request_id") val requestId: String) : BaseEvent.Parameters {
        // Gson may leave the non-null field null, so it is checked at runtime
        @Suppress("SENSELESS_COMPARISON")
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        @Suppress("SENSELESS_COMPARISON")
        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            /**
             * Gson fills the Kotlin field reflectively. A missing "request_id" is first replaced
             * by the default id, and only then comes the null check. For example, {} parses to
             * requestId "default_request_id".
             */
            fun parse(data: String?): Parameters = Gson().fromJson(data, Parameters::class.java).let {
                val parameters = it.addDefaultRequestId()
                parameters.checkNonNullParameters()
                parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppGetGrantedPermissionsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("permissions")
            val permissions: List<Permissions>,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            enum class Permissions {
                @SerializedName("camera")
                CAMERA,
                @SerializedName("location")
                LOCATION,
                @SerializedName("photo")
                PHOTO
            }
        }

        /**
         * Returns a copy with the new top-level id. The original response and the id inside Data
         * stay unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = this.copy(requestId = requestId)
        /**
         * Gson writes enum values by their SerializedName and skips null fields by default. For
         * example, Response(data = Data(listOf(CAMERA), null), requestId = "1") becomes
         * {"type":"VKWebAppGetGrantedPermissionsResult","data":{"permissions":["camera"]},"request_id":"1"}.
         */
        override fun toJson(): JsonObject = Gson().let { gson -> gson.toJsonTree(this) }.asJsonObject
    }


    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetGrantedPermissionsFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            /**
             * CLIENT_ERROR is serialized as "client_error". The optional requestId and clientError
             * are left out of the JSON when they are null.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
