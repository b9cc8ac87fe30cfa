/*
 * Defines the request, success and failure payloads for the VKWebAppOpenContacts bridge method,
 * all serialized with Gson. Parameters.parse turns incoming JSON text into Parameters and fills a
 * missing request_id with a default before checking it. Response carries contact fields under
 * "data", and its request id can be replaced through setRequestId. Error wraps a typed failure
 * with an optional client error.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser as SakGsonParser

/**
 * Event types for VK Apps method: VKWebAppOpenContacts
 */
interface OpenContacts : BaseEvent {

    /**
     * Arguments type for VK Apps method: VKWebAppOpenContacts
     */
    data class Parameters(
        @SerializedName(value = "request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave the non-null field unset, so the checks below are still needed
        private fun addDefaultRequestId(): Parameters {
            // copy makes a new instance only when requestId is null; otherwise the same object is
            // returned.
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The cast assumes the parser yields a Parameters. The default is applied before
                // the null check, so input "{}" ends with requestId "default_request_id".
                val parameters = (SakGsonParser.parse(data, Parameters::class.java) as Parameters).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOpenContactsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * copy leaves this Response unchanged and returns a new one with only requestId swapped.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * A plain Gson instance skips null fields, so a Data with only phone set writes just
         * "phone" inside "data".
         */
        override fun toJson(): JsonObject {
            return Gson().toJsonTree(this).asJsonObject
        }

        /**
         * The request id can appear here as well as at the Response's top level; the two are set
         * independently.
         */
        data class Data(
            @SerializedName("phone")
            val phone: String? = null,
            @SerializedName("first_name")
            val firstName: String? = null,
            @SerializedName("last_name")
            val lastName: String? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppOpenContactsFailed",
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
                 * Gson writes and reads this constant as "client_error" rather than its Kotlin
                 * name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR;
            }
        }
    }
}
