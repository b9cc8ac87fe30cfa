/*
 * Describes the request, success and failure payloads of the load-ads bridge event, with Gson
 * mapping each field to the JSON key named in its annotation. Incoming JSON text goes through
 * parse, which builds Parameters and puts in a default request id before checking that one is
 * present. Response and Error each carry a fixed type string next to a nested data block.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface LoadAds : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        companion object {

            fun parse(data: String?): Parameters {
                // The default has to be filled in before the null check runs, because the check
                // throws on a missing request id.
                val parameters = SakGsonParser.fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson can leave a non-nullable field null when the JSON lacks it
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppLoadAdsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * copy returns a new Response with the given id, so the original instance is left
         * unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Serializes every field through the SerializedName keys, so the default type string goes
         * into the JSON too.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("load")
            val load: Boolean? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppLoadAdsFailed",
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
                 * Gson writes this constant as "client_error" rather than as the enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR;
            }
        }
    }
}
