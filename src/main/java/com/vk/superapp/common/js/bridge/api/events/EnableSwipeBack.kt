/*
 * Models the messages of the bridge event that turns swipe-back on: request parameters read from a
 * raw string, a success response and a failure payload, all keyed by their Gson field names.
 * Callers parse incoming data into Parameters, then build a Response or Error and serialize it.
 * The request id is carried along so each reply can be matched to its request.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface EnableSwipeBack : BaseEvent {

    /**
     * The type defaults to the failure event name, so callers normally supply only data.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppEnableSwipeBackFailed",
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
                 * Gson writes this constant as "client_error" instead of the enum name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        companion object {
            /**
             * A null parse result or a missing request_id both become "default_request_id", so
             * input with no request_id yields Parameters("default_request_id").
             */
            fun parse(data: String?): Parameters {
                // Gson may leave requestId null despite the non-null type
                val parameters = (SakGsonParser.parseJson(data, Parameters::class.java) ?: Parameters(requestId = "default_request_id"))
                    .let {
                        if (it.requestId == null) it.copy(requestId = "default_request_id")
                        else it
                    }
                require(parameters.requestId != null) {
                    "Value of non-nullable member ${Parameters::requestId.name} cannot be\n                        null"
                }
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppEnableSwipeBackResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String? = null
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )

        /**
         * Returns a new copy with the top-level id set; data.requestId stays as it was.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * A plain Gson instance omits null fields, so an unset requestId does not appear in the
         * output.
         */
        override fun toJson(): JsonObject {
            return Gson()
                .toJsonTree(this)
                .asJsonObject
        }
    }
}
