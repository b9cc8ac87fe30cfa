/*
 * Describes the bridge's add-to-favorites event as three Gson-mapped shapes: incoming parameters,
 * a success response and a failure. Parameters.parse turns the raw request string into Parameters,
 * filling in a missing request_id before checking it. A success goes out as a Response typed
 * VKWebAppAddToFavoritesResult, where setRequestId stamps the id onto a copy before toJson
 * serializes it. Failures use Error, typed VKWebAppAddToFavoritesFailed, carrying CLIENT_ERROR
 * data.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import a.GsonParser as JsonParsing
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface AddToFavorites : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave requestId null despite its non-null type
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The cast assumes the parser hands back a Parameters. A request whose request_id
                // is absent gets "default_request_id" here, before the null check runs.
                val parameters = (JsonParsing.parse(data, Parameters::class.java) as Parameters).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAddToFavoritesResult",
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

        /**
         * copy leaves this Response unchanged, so the caller must keep the returned value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAddToFavoritesFailed",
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
            enum class Type {
                /**
                 * This constant goes out on the wire as "client_error", not as CLIENT_ERROR.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
