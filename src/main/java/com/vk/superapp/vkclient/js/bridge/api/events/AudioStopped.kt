/*
 * Describes the audio-stopped bridge event as three payload shapes: incoming parameters read from
 * a JSON string, a success response and a failure response. Parameters.parse deserializes through
 * GsonParser, puts in a fallback request id, then runs the non-null check. Response and Error
 * carry default type strings that Gson writes next to their fields.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface AudioStopped : BaseEvent {

    data class Parameters(@SerializedName("request_id") val requestId: String) : BaseEvent.Parameters {

        // Gson may leave the field null even though it is declared non-null
        private fun addDefaultRequestId(): Parameters {
            // The data-class copy returns a new Parameters holding the fallback id and leaves the
            // receiver unchanged.
            return if (requestId == null) copy("default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The cast assumes GsonParser hands back a Parameters instance, and the fallback
                // id is applied before the null check below.
                val parameters = (GsonParser.parse(data, Parameters::class.java) as Parameters).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAudioStopped",
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {
        override fun toJson(): JsonObject {
            // A default Gson instance skips null fields, so a null requestId yields just
            // {"type":"VKWebAppAudioStopped"}.
            return Gson().toJsonTree(this).asJsonObject
        }

        override fun setRequestId(requestId: String): BaseEvent.Response {
            // Returns a new Response with the id set and the same type string.
            return copy(requestId = requestId)
        }
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppAudioStoppedFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            enum class Type {
                /**
                 * The annotation makes Gson write this constant as "client_error" instead of its
                 * enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
