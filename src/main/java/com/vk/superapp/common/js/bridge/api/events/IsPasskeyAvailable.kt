/*
 * Describes the bridge event that asks whether passkeys are available, with its request
 * parameters, success response and error payload. Parameters.parse turns the incoming JSON string
 * into Parameters through the aliased parser and fills in a fallback request id when the field
 * came back missing. Response and Error carry fixed type strings as defaults, and Response is
 * turned into a JsonObject by Gson.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser as SakGsonParser

interface IsPasskeyAvailable : BaseEvent {

    data class Parameters(
        @SerializedName("request_id") val requestId: String,
    ) : BaseEvent.Parameters {
        companion object {
            /**
             * The cast to non-nullable Parameters fails if the parser yields null.
             */
            fun parse(data: String?) = (SakGsonParser.parseJson(data, Parameters::class.java) as Parameters).let {
                // Gson can set a non-nullable field to null, so the check is real; a missing id is
                // replaced by copying with a fallback value.
                if(it.requestId != null) {
                    it
                } else
                    it.copy(requestId = "default_request_id")
            }.also {
                // Gson may leave a non-nullable field null
                if (it.requestId == null) {
                    throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                }
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppIsPasskeyAvailableResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,

        ) : BaseEvent.Response {
        /**
         * Returns a modified copy and leaves this instance unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)
        /**
         * Gson serializes every field, so request_id appears both at the top level and inside
         * data.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("is_available") val isAvailable: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppIsPasskeyAvailableFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            enum class Type {
                /**
                 * Serializes as client_error instead of the constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
