/*
 * Models the bridge close request and its replies. Parameters.parse reads the incoming JSON string
 * into Parameters. If the string is null or empty, it parses an empty object instead, then fills
 * in a missing request id before the null check runs. Response carries a success, failed or error
 * status with an optional payload, and Gson serializes it. Error wraps a client error under the
 * VKWebAppCloseFailed type. Order matters in parse: running the check before the default would
 * throw for any input without request_id.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface Close : BaseEvent {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("clear_cache")
        val clearCache: Boolean? = null,
        @SerializedName("payload")
        val payload: JsonElement? = null,
        @SerializedName("text")
        val text: String? = null
    ) : BaseEvent.Parameters {
        companion object {
            /**
             * For input holding only a status field, the result keeps that status and gets
             * default_request_id as its request id.
             */
            fun parse(data: String?): Parameters {
                val params = (Gson().fromJson(data, Parameters::class.java)
                    ?: Gson().fromJson("{}", Parameters::class.java))
                    .addDefaultRequestId()
                params.checkNonNullParameters()
                return params
            }
        }

        // Gson may leave requestId null despite its non-null type
        private fun addDefaultRequestId(): Parameters {
            return if (requestId == null) {
                copy(requestId = "default_request_id")
            } else {
                this
            }
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppCloseResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {
        data class Data(
            @SerializedName("status")
            val status: Status,
            @SerializedName("payload")
            val payload: JsonElement? = null,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            /**
             * Gson writes these as the lower-case names given in SerializedName, so SUCCESS
             * becomes success.
             */
            enum class Status {
                @SerializedName("success")
                SUCCESS,

                @SerializedName("failed")
                FAILED,

                @SerializedName("error")
                ERROR
            }
        }

        /**
         * The copy replaces only the top-level requestId. The requestId inside Data keeps whatever
         * value it had.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            return Gson().toJsonTree(this).asJsonObject
        }
    }

    /**
     * Error keeps its request id only inside Data and has no top-level request_id field.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppCloseFailed",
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
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
