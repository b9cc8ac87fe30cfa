/*
 * Declares the JSON payloads for the OpenP2P bridge event, mapped by Gson through their
 * SerializedName keys. Parameters is read from the incoming string, while Response and Error are
 * outgoing. Response carries a boolean result, and Error carries a typed reason with an optional
 * client error.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser as JsonEventParser

interface OpenP2P : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("url")
        val url: String? = null
    ) : BaseEvent.Parameters {

        // Gson may leave the non-nullable field unset, so fall back to a default id
        private fun addDefaultRequestId(): Parameters {
            return if (requestId == null) {
                copy(requestId = "default_request_id")
            } else {
                this
            }
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            /**
             * The default is applied before the null check, so input such as {"url":"x"} yields
             * requestId "default_request_id" and url "x".
             */
            fun parse(data: String?): Parameters {
                val parameters = JsonEventParser.parse(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOpenP2PResult",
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
         * This returns a new copy and leaves the receiver and its Data unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // A fresh Gson omits null fields, so a response with no requestId has no "request_id"
            // key in its output.
            return Gson().toJsonTree(this).asJsonObject
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppOpenP2PFailed",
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
                 * Through this annotation, Gson writes the constant as "client_error" rather than
                 * its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
