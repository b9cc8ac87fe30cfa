/*
 * Models an allow-notifications bridge event: request parameters parsed from JSON, a success
 * Response and a failure Error, each serialized with fixed type strings. Parse builds Parameters
 * with Gson, fills in a missing request id, then validates it. setRequestId and toJson on Response
 * build the outgoing reply.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import a.GsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface AllowNotifications : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {

        // Gson may leave a non-nullable field null, so parsed values are checked at runtime.
        private fun addDefaultRequestId(): Parameters {
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            /**
             * The default id is applied before the null check, so input with no request_id yields
             * "default_request_id" and does not throw.
             */
            fun parse(data: String?): Parameters {
                val params = GsonParser.fromJson(
                    data,
                    Parameters::class.java
                ).addDefaultRequestId()
                params.checkNonNullParameters()
                return params
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAllowNotificationsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * Returns a new copy. Only the top-level request_id changes; the nested Data.requestId
         * keeps its own value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // Keys come from the @SerializedName annotations. With default Gson settings, null
            // fields such as a missing requestId are left out of the tree.
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAllowNotificationsFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {

        /**
         * Both optional fields default to null, so an error can be built from its type alone.
         */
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
                 * This makes the constant serialize as "client_error" instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
