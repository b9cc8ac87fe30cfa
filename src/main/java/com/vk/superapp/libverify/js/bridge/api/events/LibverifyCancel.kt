/*
 * Models the libverify cancel event: parameters parsed from the incoming JSON string, a success
 * response that serializes itself with Gson, and an error payload whose type names the kind of
 * failure.
 */
package com.vk.superapp.libverify.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface LibverifyCancel : BaseEvent {
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
    ) : BaseEvent.Parameters {

        companion object {
            /**
             * Gson fills fields reflectively, so requestId can be null despite its type; a missing
             * request_id, as in {}, becomes "default_request_id", while {"request_id":"abc"} keeps
             * "abc".
             */
            fun parse(data: String?): Parameters = Gson()
                .fromJson(data, Parameters::class.java)
                .run { if (requestId == null) copy(requestId = "default_request_id") else this }
                .also {
                    // Gson may leave the non-nullable field unset
                    if (it.requestId == null) {
                        throw IllegalArgumentException(
                            "Value of non-nullable member requestId cannot be\n                        null"
                        )
                    }
                }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppLibverifyCancelResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * Returns a copy with the outer request_id replaced; the nested Data.requestId stays as it
         * was.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Keys follow the SerializedName annotations, and Gson skips null fields by default, so a
         * null requestId is left out.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?,
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppLibverifyCancelFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {

            enum class Type {
                /**
                 * Serialized as "client_error" rather than the constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
