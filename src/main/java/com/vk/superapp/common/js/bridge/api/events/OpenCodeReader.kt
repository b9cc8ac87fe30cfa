/*
 * Models the bridge event that opens a code reader. Parameters turns incoming request JSON into an
 * object through the GsonParser alias, fills in a default request id and then validates it.
 * Response is the result payload and Error is the failure payload. Response can be stamped with a
 * request id and serializes itself to a JSON tree.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser as JsonUtils

/**
 * Response: VKWebAppOpenCodeReaderResult
 * Error: VKWebAppOpenCodeReaderFailed
 */
interface OpenCodeReader : BaseEvent {
    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave the non-nullable field null, so fall back to a default id
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id")
            else this

        /**
         * Throws IllegalArgumentException when requestId is null. In parse it runs after
         * addDefaultRequestId.
         */
        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            /**
             * The order of steps matters: the default id is substituted before the null check runs
             * on the returned copy.
             */
            fun parse(data: String?): Parameters {
                val parameters = (JsonUtils.fromJson(data, Parameters::class.java) as Parameters)
                    .addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOpenCodeReaderResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("code_data")
            val codeData: String? = null,
            @SerializedName("request_id")
            val requestId: String?
        )

        /**
         * Returns a new copy, so the original is unchanged. Only the top-level requestId changes;
         * data.requestId keeps its value.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * A default Gson writes the SerializedName keys and drops null fields, so a missing
         * codeData or requestId is left out of the object.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppOpenCodeReaderFailed",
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
                 * Gson reads and writes this constant as "client_error", not as its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
