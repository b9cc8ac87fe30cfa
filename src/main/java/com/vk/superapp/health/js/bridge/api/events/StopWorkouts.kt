/*
 * Describes the messages of the workout-stop bridge event: Parameters is parsed from a JSON string
 * with Gson, and Response and Error are JSON payloads whose type field defaults to the event's
 * result or failure name. Each message is serialized by Gson under its @SerializedName keys, so
 * renaming a Kotlin property leaves the JSON unchanged.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface StopWorkouts : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        companion object {

            /**
             * Gson sets fields reflectively, so requestId can come back null despite its non-null
             * Kotlin type; an input of {} therefore yields requestId "default_request_id".
             */
            fun parse(data: String?): Parameters {
                val result = Gson().fromJson(data, Parameters::class.java)
                val parameters = if (result.requestId == null) {
                    result.copy(requestId = "default_request_id")
                } else {
                    result
                }
                if (parameters.requestId == null) {
                    throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                }
                return parameters
            }

        }

    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppStopWorkoutsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new copy with the given id and leaves this instance unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * Produces the keys type, data and request_id, with data nested as an object holding
         * result and its own request_id.
         */
        override fun toJson(): JsonObject {
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )

    }


    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppStopWorkoutsFailed",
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
                 * Serialized as "client_error", not as the constant's Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }

        }

    }

}
