/*
 * Describes the tracking event of the JS bridge: the incoming JSON is parsed into Parameters, and
 * Response or Error is built as the reply. parse needs its steps in order: Gson fills the fields,
 * a missing request id gets a default, then the null check runs, then the length check. Any failed
 * check throws IllegalArgumentException. Response and Error keep their type strings as defaults,
 * so callers only supply data.
 */
package com.vk.superapp.analytics.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface TrackEvent : BaseEvent {

    /**
     * Keys map through SerializedName; customUserId and eventParams may be absent and stay null.
     */
    data class Parameters(
        @SerializedName("event_name")
        val eventName: String,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("custom_user_id")
        val customUserId: String? = null,
        @SerializedName("event_params")
        val eventParams: JsonElement? = null
    ) : BaseEvent.Parameters {

        // Gson may leave non-nullable fields null, so these checks are not redundant at runtime
        private fun addDefaultRequestId(): Parameters {
            if (requestId == null) {
                // Example: {"event_name":"x"} comes out with requestId "default_request_id".
                return copy(requestId = "default_request_id")
            }
            return this
        }

        private fun checkNonNullParameters() {
            if (eventName == null) {
                throw IllegalArgumentException("Value of non-nullable member eventName cannot be\n                        null")
            }
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        /**
         * Rejects an empty eventName such as "". This must run after checkNonNullParameters,
         * because a null eventName would fail here with a NullPointerException instead of the
         * clearer message.
         */
        private fun checkEventNameLength() {
            if (eventName.length < 1) {
                throw IllegalArgumentException("Value eventName cannot be less than 1")
            }
        }

        companion object {

            fun parse(data: String?): Parameters {
                // Malformed JSON makes Gson throw before any check runs.
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                parameters.checkEventNameLength()
                return parameters
            }

        }

    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppTrackEventResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new copy, so the original response keeps its old request id.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * The keys come from SerializedName, for example
         * {"type":"VKWebAppTrackEventResult","data":{"result":true},"request_id":"r1"}.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )

    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppTrackEventFailed",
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
                 * Gson writes this constant as "client_error", not as its Kotlin name.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }

        }

    }

}
