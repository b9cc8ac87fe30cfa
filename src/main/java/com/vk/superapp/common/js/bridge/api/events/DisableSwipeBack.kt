/*
 * Defines the request, success and failure payloads of the bridge event that turns off swipe-back
 * navigation, all mapped to JSON through Gson. Incoming parameters are parsed from a raw string,
 * and responses carry a request id that callers can replace with setRequestId before toJson turns
 * them into a Gson tree.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface DisableSwipeBack : BaseEvent {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {

        companion object {
            /**
             * Null or empty input makes fromJson return null, so a Parameters with the default id
             * is built instead; a JSON object without request_id still produces an instance, which
             * the next step handles.
             */
            fun parse(data: String?) = (Gson().fromJson(data, Parameters::class.java) ?: Parameters(requestId = "default_request_id"))
                .let {
                    // Gson may leave the non-null field unset, so fall back to a default id
                    if (it.requestId == null) it.copy(requestId = "default_request_id")
                    else it
                }
                .also {
                    if (it.requestId == null) {
                        throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                    }
                }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppDisableSwipeBackResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new copy instead of changing this one, so the original response keeps its old
         * id.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Serializes every field, including the fixed type string, into one JSON object.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppDisableSwipeBackFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            enum class Type {
                /**
                 * Makes Gson write this constant as "client_error" instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
