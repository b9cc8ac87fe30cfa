/*
 * Describes the JSON messages for a bridge event that asks whether libverify is supported: request
 * parameters parsed from a string, a success response with a supported flag and version, and an
 * error payload. parse applies the default request id before the null check, so a missing
 * request_id never reaches the exception.
 */
package com.vk.superapp.libverify.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface LibverifySupported : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        companion object {
            fun parse(data: String?): Parameters {
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                // Runs on the defaulted copy, so absent request_id input ends up as
                // "default_request_id" rather than throwing.
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson may leave the non-null field unset, so fall back to a default id.
        private fun addDefaultRequestId(): Parameters {
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppLibverifySupportedResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new copy with only the id replaced; type and data are kept.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Gson uses the SerializedName keys, and with default settings leaves out a null
         * request_id.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("supported")
            val supported: Boolean,
            @SerializedName("version")
            val version: Int,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    /**
     * Failure counterpart of Response, with its own fixed type string.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppLibverifySupportedFailed",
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
                 * Gson writes and reads this constant as "client_error" rather than the enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
