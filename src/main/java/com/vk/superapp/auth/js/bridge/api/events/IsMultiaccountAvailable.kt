/*
 * Models the JSON messages of a bridge event that asks whether multiple accounts are available:
 * incoming parameters, a success response with an availability flag, and an error payload.
 * Parameters.parse turns the incoming JSON string into Parameters. Callers build Response or
 * Error, and Gson serializes them with the SerializedName keys.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface IsMultiaccountAvailable : BaseEvent {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            // Gson may leave the non-null field empty: fill in a default id, then verify it is set
            fun parse(data: String?): Parameters = Gson().fromJson(data, Parameters::class.java)
                .let {
                    // For input "{}" Gson leaves requestId null despite its type, and the result
                    // is Parameters(requestId = "default_request_id").
                    if (it.requestId == null) it.copy(requestId = "default_request_id") else it
                }
                .also {
                    if (it.requestId == null) {
                        throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                    }
                }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppIsMultiaccountAvailableResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {
        /**
         * Gson omits null fields by default, so a null requestId produces no "request_id" key.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
        /**
         * Returns a new copy in which only the top-level request id changes; data.requestId keeps
         * its old value.
         */
        override fun setRequestId(requestId: String) = copy(requestId = requestId)

        data class Data(
            @SerializedName("is_available")
            val isAvailable: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppIsMultiaccountAvailableFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            /**
             * Only one kind exists; Gson writes it as "client_error".
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
