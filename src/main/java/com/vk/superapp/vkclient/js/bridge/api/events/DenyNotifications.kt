/*
 * Models the request parameters, success reply and failure payload of a deny-notifications bridge
 * event as Gson-mapped data classes. Parameters.parse reads an incoming JSON string, fills in a
 * fallback request id when none was read, then checks the id. Response and Error carry fixed type
 * strings and are turned into JSON by Gson. Setting a request id on a Response returns a new copy.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

sealed interface DenyNotifications : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                // The fallback is applied before the null check, so the check sees the patched
                // value.
                val parameters = GsonParser.parse(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson may leave the non-nullable field null when it is absent from the JSON
        private fun addDefaultRequestId(): Parameters {
            // A missing request_id becomes the fixed fallback string; copy keeps every other
            // field, and an id that is present is returned unchanged.
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppDenyNotificationsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * Returns a new Response with the id replaced; the receiver stays as it was.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // Gson writes fields under their SerializedName keys and by default omits nulls, so
            // result true with no id gives
            // {"type":"VKWebAppDenyNotificationsResult","data":{"result":true}}.
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }

    /**
     * The default type string marks the failure event when no other type is passed.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppDenyNotificationsFailed",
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
                /**
                 * Gson writes this constant as "client_error" instead of the enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
