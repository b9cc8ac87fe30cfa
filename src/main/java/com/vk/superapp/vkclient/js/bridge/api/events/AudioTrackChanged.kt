/*
 * Defines the JS bridge event for audio track changes: the incoming parameters, the success
 * response and the failure payload. Parameters.parse reads a JSON string through GsonParser and
 * fills in a missing request id. Response and Error are plain Gson-annotated data classes, and
 * Response turns itself into a JsonObject using Gson reflection.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import a.GsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface AudioTrackChanged : BaseEvent {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    ) : BaseEvent.Parameters {
        companion object {
            // Gson may leave requestId null despite its non-null type
            fun parse(data: String?): Parameters = GsonParser.parseJson(data, Parameters::class.java)
                .let {
                    // A missing or null request_id is replaced with the fixed placeholder, so the
                    // returned Parameters carries a non-null id.
                    if (it.requestId == null) {
                        it.copy(requestId = "default_request_id")
                    } else {
                        it
                    }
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
        val type: String = "VKWebAppAudioTrackChanged",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("audio_track")
            val audioTrack: AudioTrack? = null,
            @SerializedName("request_id")
            val requestId: String?,
        ) {
            data class AudioTrack(
                @SerializedName("type")
                val type: String? = "file",
                @SerializedName("id")
                val id: String? = null
            )
        }

        /**
         * Returns a new copy with the id set and leaves this instance unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(requestId = requestId)

        override fun toJson(): JsonObject {
            // A default Gson instance writes the @SerializedName keys and skips null values such
            // as a missing requestId.
            return Gson().toJsonTree(this).asJsonObject
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppAudioTrackChangedFailed",
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                /**
                 * Gson writes this constant as client_error instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
