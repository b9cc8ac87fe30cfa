/*
 * Defines the JSON payloads of one bridge event: incoming request Parameters, an Error reply and a
 * Response reply, with every field tied to a JSON key by its SerializedName. Raw request text
 * becomes Parameters through parse, which fills in a default request id and then checks for nulls,
 * in that order. A Response can be re-tagged with a request id and turned back into a JsonObject.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import parsing.parseJson

interface AudioPaused : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(
                data: String?,
            ): AudioPaused.Parameters {
                // The default is filled in before the null check, so a missing request_id yields
                // "default_request_id" rather than an exception.
                val parameters = parseJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson may leave request_id unset, so a default is filled in.
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        // Gson bypasses Kotlin's null checks, so non-null members are verified here.
        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    /**
     * @param type `"VKWebAppAudioPausedFailed"`.
     * @param data describes the error.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAudioPausedFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {

        /**
         * Only type must be given; requestId and clientError default to null.
         */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            /**
             * CLIENT_ERROR is the only constant, and it is written to JSON as "client_error".
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }

    /**
     * @param type `"VKWebAppAudioPaused"`.
     * @param data a object that contains audio data.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAudioPaused",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {
        /**
         * All fields may be null, but requestId has no default value, so every construction must
         * pass it explicitly.
         */
        data class Data(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("position")
            val position: Int? = null,
            @SerializedName("id")
            val id: String? = null,
            /**
             * @param requestId is an optional parameter.
             */
            @SerializedName("request_id")
            val requestId: String?,
        )

        /**
         * copy returns a new Response with only requestId replaced and leaves this one unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Keys follow the SerializedName values, and a plain Gson() leaves out fields that are
         * null.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }
}
