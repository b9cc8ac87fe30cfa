/*
 * Describes the JSON shapes of the steps-request bridge event and converts them with Gson.
 * Incoming parameters are parsed into Parameters. A successful reply is built as Response and
 * serialized through toJson, and a failure is reported as Error. The request id goes from the
 * parameters into the reply, where it sits both at the top level and inside data.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface GetSteps : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("use_health_connect")
        val useHealthConnect: Boolean? = null
    ) : BaseEvent.Parameters {

        companion object {
            /**
             * Builds Parameters by reading the request_id, date and use_health_connect keys from
             * the JSON text.
             */
            fun parse(data: String?): Parameters {
                // Gson bypasses Kotlin null-safety, so requestId may still be null here
                val parameters = Gson().fromJson(data, Parameters::class.java)
                    .let {
                        // A request without request_id gets the fixed fallback id, so callers
                        // receive a non-null requestId rather than a null hidden behind a non-null
                        // type.
                        if (it.requestId == null) it.copy(requestId = "default_request_id")
                        else it
                    }
                if (parameters.requestId == null) {
                    throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
                }
                return parameters
            }
        }
    }

    /**
     * The type defaults to the result event name, so only data and requestId need to be supplied.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppGetStepsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new Response through copy, so the instance this is called on keeps its old
         * requestId.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Field names come from the SerializedName keys, and Gson by default leaves out fields
         * whose value is null.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        /**
         * Carries its own requestId next to the one on Response, and setRequestId changes only the
         * outer one.
         */
        data class Data(
            @SerializedName("steps_list")
            val stepsList: List<StepsList>? = null,
            @SerializedName("request_id")
            val requestId: String?
        ) {

            data class StepsList(
                @SerializedName("steps")
                val steps: Int? = null,
                @SerializedName("distance")
                val distance: Float? = null,
                @SerializedName("date")
                val date: String? = null,
                @SerializedName("manual_steps")
                val manualSteps: Int? = null,
                @SerializedName("manual_distance")
                val manualDistance: Float? = null,
                @SerializedName("details")
                val details: List<Details>? = null
            ) {

                data class Details(
                    @SerializedName("steps")
                    val steps: Int? = null,
                    @SerializedName("distance")
                    val distance: Int? = null,
                    @SerializedName("source_id")
                    val sourceId: String? = null,
                    @SerializedName("is_manual")
                    val isManual: Boolean? = null
                )
            }
        }
    }

    /**
     * The type defaults to the failure event name that pairs with the result name used by
     * Response.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppGetStepsFailed",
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
                 * Gson writes this constant as client_error instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
