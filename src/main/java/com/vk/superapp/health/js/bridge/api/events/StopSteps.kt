/*
 * Defines the bridge messages for stopping steps: a request whose JSON string is parsed into
 * Parameters, a success Response and an Error, each mapped through Gson under its SerializedName
 * keys. setRequestId gives back a copy of a Response carrying the given request id, and toJson
 * turns a Response into a JsonObject.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface StopSteps : BaseEvent {
    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters = Gson()
                .fromJson(data, Parameters::class.java)
                .run {
                    // Gson may leave the field null despite the declared type
                    if (this.requestId == null) {
                        // A missing request_id is replaced rather than rejected, so input "{}"
                        // yields requestId "default_request_id".
                        this.copy(requestId = "default_request_id")
                    } else this
                }
                .also {
                    if (it.requestId == null) {
                        throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                    }
                }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppStopStepsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Only the outer requestId changes; data.requestId keeps its value and the original object
         * is untouched.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Gson leaves out null fields by default, so a null requestId is absent from the resulting
         * object.
         */
        override fun toJson(): JsonObject = Gson()
            .toJsonTree(this)
            .asJsonObject

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppStopStepsFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            enum class Type {
                /**
                 * Serialized as "client_error" in the error data's type field.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
