/*
 * Defines the JSON shapes for the JS bridge event that stops steps permissions. Parameters parses
 * incoming request JSON with Gson, and Response and Error serialize back through Gson under their
 * SerializedName keys. Parsing puts in a placeholder request_id before the null check runs.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

public interface StopStepsPermissions : BaseEvent {

    public data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave the field null despite the non-null declaration
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        public companion object {
            /**
             * The default is applied before the null check, so input without request_id gives
             * Parameters with the placeholder id instead of an exception.
             */
            public fun parse(data: String?): Parameters {
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    /**
     * type defaults to the result event name, so callers usually pass only data and requestId;
     * setRequestId replaces only the outer requestId, not the one inside Data.
     */
    public data class Response(
        @SerializedName("type") val type: String = "VKWebAppStopStepsPermissionsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)
        /**
         * Gson reads the fields by reflection, so the JSON keys, including those of the nested
         * data object, come from the SerializedName annotations.
         */
        public override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        public data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    public data class Error(
        @SerializedName("type") val type: String = "VKWebAppStopStepsPermissionsFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        public data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {
            public enum class Type {
                /**
                 * Serialized as the string client_error rather than the constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }

    }
}
