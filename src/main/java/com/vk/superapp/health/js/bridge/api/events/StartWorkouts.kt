/*
 * Defines the JSON payloads for the start-workouts bridge event: an incoming request parsed from a
 * string, a success reply and a failure reply. Parameters.parse reads the raw data with Gson and
 * falls back to a fixed request id when none is given. A Response is stamped with the request id
 * through setRequestId and then turned into a JsonObject by toJson, with keys taken from the
 * SerializedName annotations. Error carries a typed error code, plus an optional request id and
 * client error details.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface StartWorkouts : BaseEvent {
    /**
     * Полезная нагрузка события, которое приходит от приложения
     * ```
     * {
     *   "request_id": "some_id",
     * }
     * ```
     *
     * Если [requestId] равен null, то используется request_id = "default_request_id"
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
    ) : BaseEvent.Parameters {

        companion object {
            fun parse(data: String?): Parameters {
                // Gson fills fields without calling the Kotlin constructor, so JSON without
                // request_id leaves requestId null despite its non-null type. This branch then
                // swaps in the default through copy: {} parses to requestId "default_request_id".
                val parameters = Gson().fromJson(data, Parameters::class.java).let {
                    if (it.requestId == null) {
                        it.copy(requestId = "default_request_id")
                    } else {
                        it
                    }
                }
                // Gson может оставить non-null поле равным null
                if (parameters.requestId == null) {
                    throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                }
                return parameters
            }
        }
    }

    /**
     * Полезная нагрузка события, которое приходит приложению
     * ```
     * {
     *   "type": "VKWebAppStartWorkoutsResult",
     *   "data": {
     *     "result": true,
     *     "request_id": "some_id"
     *   }
     * }
     * ```
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppStartWorkoutsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * The nested Data has its own requestId, separate from the top-level one.
         */
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?,
        )

        /**
         * Returns a new copy in which only the top-level requestId is replaced; data.requestId
         * keeps whatever value it was built with.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // With Gson's default settings, a null requestId is left out of the resulting object.
            return Gson().toJsonTree(this).asJsonObject
        }
    }

    /**
     * Полезная нагрузка события ошибки
     * ```
     * {
     *   "type": "VKWebAppStartWorkoutsFailed",
     *   "data": {
     *     type: "client_error",
     *     request_id: "some_id",
     *     client_error: { ... }
     *   }
     * }
     * ```
     */
    data class Error(
        @SerializedName("type") val type: String = "VKWebAppStartWorkoutsFailed",
        @SerializedName("data") val data: Data,
    ) : BaseEvent.Error {
        /**
         * requestId and clientError default to null, so an error can be built from its type alone.
         */
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data {

            enum class Type {
                /**
                 * Makes Gson write this constant as "client_error" instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
