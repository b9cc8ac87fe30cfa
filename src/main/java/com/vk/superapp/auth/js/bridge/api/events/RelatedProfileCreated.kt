/*
 * Describes the bridge event fired when a related profile is created. Incoming parameters are
 * parsed from a JSON string with Gson. A success Response carries a boolean result, and an Error
 * carries a typed failure. A response gets its request id through setRequestId, which returns a
 * copy, and is then serialized by toJson.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface RelatedProfileCreated : BaseEvent {
    data class Parameters(
        @SerializedName("related_profile_id")
        val relatedProfileId: Long,
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                return Gson().fromJson(data, Parameters::class.java).let {
                    // Gson fills fields reflectively and can leave requestId null despite its
                    // non-null type, so a missing "request_id" becomes "default_request_id".
                    if (it.requestId == null) it.copy(requestId = "default_request_id") else it
                }.also {
                    // Gson may leave non-nullable members null
                    if (it.requestId == null) {
                        throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                    }
                }
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppRelatedProfileCreatedResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )

        /**
         * Returns a new copy with the id replaced and leaves this instance unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(requestId = requestId)

        override fun toJson(): JsonObject {
            /**
             * Keys come from the SerializedName annotations, giving for example
             * {"type":"VKWebAppRelatedProfileCreatedResult","data":{"result":true,"request_id":"r1"},"request_id":"r1"}.
             */
            return Gson().toJsonTree(this).asJsonObject
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppRelatedProfileCreatedFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {
        /**
         * requestId and clientError default to null, so an error can be built from its type alone.
         */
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
                 * This constant is written to JSON as "client_error", not as its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
