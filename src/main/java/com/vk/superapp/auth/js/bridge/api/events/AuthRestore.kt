/*
 * Describes the auth-restore bridge event as Gson-mapped shapes: incoming parameters parsed from a
 * JSON string, a success response and a failure error, all keyed by their SerializedName names.
 * Responses carry a fixed default type and get the caller's request id set afterwards through
 * setRequestId.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface AuthRestore : BaseEvent {

    data class Parameters(
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                // Gson fills fields without running the Kotlin constructor, so an absent
                // request_id arrives as null and is replaced by the default id, while an absent
                // user_id stays 0.
                return Gson().fromJson(data, Parameters::class.java)
                    .run { if (requestId == null) copy(requestId = "default_request_id") else this }
                    .also {
                        if (it.requestId == null) {
                            throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                        }
                    }
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAuthRestoreResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )

        override fun setRequestId(requestId: String): BaseEvent.Response {
            /**
             * Returns a new copy, so the original response object is left unchanged.
             */
            return copy(requestId = requestId)
        }

        /**
         * Default Gson omits null fields, so a response without a request id has no request_id
         * key.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAuthRestoreFailed",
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
                /**
                 * Serialized as "client_error" rather than the constant's name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
