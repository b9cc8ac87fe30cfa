/*
 * Describes the messages of one bridge event: incoming parameters parsed from a JSON string, a
 * success response, and an error payload. Parsing first fills in a missing request id, then checks
 * that it is non-null. Responses are rebuilt with `setRequestId` and turned into a Gson JSON tree
 * by `toJson`.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface OpenDebugSettings : BaseEvent {
    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                // The default is applied before the null check, so an absent request_id becomes
                // "default_request_id" rather than an exception.
                val parameters = (SakGsonParser.fromJson(data, Parameters::class.java) as Parameters).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson may leave the field null despite its non-null type
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        /**
         * Throws IllegalArgumentException when requestId is null.
         */
        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppOpenDebugSettingsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )

        /**
         * Data-class copy: returns a new Response and leaves this one unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppOpenDebugSettingsFailed",
        @SerializedName("data") val data: Error.Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Error.Data.Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            /**
             * The single constant is written to JSON as "client_error".
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
