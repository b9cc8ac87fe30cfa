/*
 * Models the JSON messages for the launch-parameters bridge event: incoming parameters, a success
 * response with an arbitrary JSON payload, and a failure message. Incoming JSON goes through
 * Parameters.parse, which fills in a default request id before validating. Responses are turned
 * back into JSON with Gson through toJson. setRequestId returns a changed copy rather than
 * altering the response.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface GetLaunchParams : BaseEvent {

    data class Parameters(

        @SerializedName("request_id")
        val requestId: String

    ) : BaseEvent.Parameters {

        // Gson may leave the non-nullable field null, so fall back to a default id
        private fun addDefaultRequestId(): Parameters {
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {

            fun parse(data: String?): Parameters {
                // The default is applied before the null check, so JSON without request_id parses
                // with "default_request_id" instead of throwing.
                val parameters = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }

        }

    }

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppGetLaunchParamsResult",

        @SerializedName("data")
        val data: JsonElement,

        @SerializedName("request_id")
        val requestId: String?

    ) : BaseEvent.Response {

        /**
         * The receiver is left unchanged; callers must use the returned copy.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        override fun toJson(): JsonObject {
            // Fields are written under their SerializedName keys; a null requestId is omitted,
            // since a plain Gson instance skips null fields.
            return Gson().toJsonTree(this).asJsonObject
        }


    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppGetLaunchParamsFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {

        /**
         * The type field tells a reader whether to look at clientError or apiError, both of which
         * default to null.
         */
        data class Data(

            @SerializedName("type")
            val type: Type,

            @SerializedName("request_id")
            val requestId: String? = null,

            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,

            @SerializedName("api_error")
            val apiError: Responses.ApiError? = null

        ) : BaseEvent.Error.Data {

            /**
             * SerializedName makes the constants serialize as client_error and api_error, the same
             * strings as the keys of the matching error fields.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,

                @SerializedName("api_error")
                API_ERROR
            }

        }

    }

}
