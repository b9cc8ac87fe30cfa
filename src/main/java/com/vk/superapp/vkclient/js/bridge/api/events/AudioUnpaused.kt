/*
 * Models the audio-unpaused bridge event as three Gson-mapped shapes: an error payload, a success
 * response and incoming parameters. Parameters.parse turns a raw JSON string into Parameters and
 * fills a missing request_id with a fixed fallback. Response.setRequestId attaches an id by
 * copying, and toJson serializes the whole response, including its type string, through a new Gson
 * instance.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface AudioUnpaused : BaseEvent {

    data class Error(

        @SerializedName("type")
        val type: String = "VKWebAppAudioUnpausedFailed",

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

            /**
             * Gson writes and reads this constant as "client_error" because of the annotation, not
             * as its Kotlin name.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppAudioUnpaused",

        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?,

    ) : BaseEvent.Response {

        /**
         * copy returns a new Response with only requestId replaced, so the instance it is called
         * on keeps its old id.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // A default Gson omits null fields, so a null top-level or nested request_id is left
            // out of the JSON.
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(

            @SerializedName("type")
            val type: String? = null,

            @SerializedName("id")
            val id: String? = null,

            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                val parsed = GsonParser.fromJson(data, Parameters::class.java)
                // Gson may leave the non-nullable field null when the key is absent
                val parameters = if (parsed.requestId == null) {
                    // For example, the input "{}" parses to Parameters whose requestId is
                    // "default_request_id".
                    parsed.copy(requestId = "default_request_id")
                } else {
                    parsed
                }
                if (parameters.requestId == null) {
                    throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                }
                return parameters
            }
        }
    }
}
