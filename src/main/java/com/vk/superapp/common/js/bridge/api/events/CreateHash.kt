/*
 * Defines the bridge event for creating a hash. Incoming Parameters are parsed from a JSON string,
 * given a fallback request id and then checked. Response and Error are the success and failure
 * payloads sent back. Response turns itself into a JSON tree with a new Gson instance, and
 * setRequestId returns a copy holding the caller's id.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface CreateHash : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("payload")
        val payload: String? = null
    ) : BaseEvent.Parameters {

        companion object {
            fun parse(data: String?): Parameters {
                // The default is filled in before the null check, so a missing "request_id"
                // becomes "default_request_id" instead of making checkNonNullParameters throw.
                val result = SakGsonParser.parse(data, Parameters::class.java).addDefaultRequestId()
                result.checkNonNullParameters()
                return result
            }
        }

        // Gson may leave requestId null despite its declared type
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
        val type: String = "VKWebAppCreateHashResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        override fun toJson(): JsonObject {
            return Gson().toJsonTree(this).asJsonObject
        }

        /**
         * Returns a new Response and leaves this one unchanged. Data.requestId is not touched by
         * this call.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * Data has its own requestId, separate from the outer Response.requestId. Both are written
         * to the JSON under "request_id" at different nesting levels.
         */
        data class Data(
            @SerializedName("ts")
            val ts: Long,
            @SerializedName("sign")
            val sign: String,
            @SerializedName("payload")
            val payload: String? = null,
            @SerializedName("edu_sign")
            val eduSign: String? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppCreateHashFailed",
        @SerializedName("data")
        val data: Data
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
                 * With this annotation, Gson writes and reads CLIENT_ERROR as "client_error"
                 * instead of the enum constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }

    }
}
