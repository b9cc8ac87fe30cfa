/*
 * Defines the JSON messages for a phone-number request over the web app bridge. Incoming
 * Parameters carry a request id. An outgoing Response carries an optional sign and phone number.
 * An Error has a client error as its only type. Parameters are built only through parse, which
 * fills in a default request id before checking it, while a Response gets the caller's id through
 * setRequestId and is then turned into JSON with Gson using the SerializedName keys.
 */
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface GetPhoneNumber : BaseEvent {

    /**
     * Outgoing parameters.
     */
    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetPhoneNumberFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            /**
             * Written to JSON as "client_error" through its SerializedName, not as the constant's
             * own name.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }

        }

    }

    /**
     * Incoming parameters.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {

        companion object {

            fun parse(data: String?): Parameters {
                // A payload with no request_id gets "default_request_id", so the check on the next
                // line then passes.
                val parameters = GsonParser.parseJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }

        }

        // Gson may leave non-nullable fields null when they are missing in the JSON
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

    /**
     * Outgoing parameters.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetPhoneNumberResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a copy with the outer request_id set; Data.requestId keeps whatever value it was
         * built with.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Gson leaves out null fields by default, so a response whose requestId is null is sent
         * without request_id.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("sign") val sign: String? = null,
            @SerializedName("phone_number") val phoneNumber: String? = null,
            @SerializedName("request_id") val requestId: String?
        )

    }

}
