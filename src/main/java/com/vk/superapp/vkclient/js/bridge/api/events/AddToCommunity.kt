/*
 * Defines the JSON shapes of the add-to-community bridge event: incoming parameters, the success
 * response and the failure error, all mapped through Gson by their SerializedName keys. Parse
 * turns a raw request string into Parameters, setRequestId stamps an id onto a Response, and
 * toJson converts it to a JsonObject.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import jsonutils.fromJsonToClass

interface AddToCommunity : BaseEvent {

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAddToCommunityResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new Response through copy, so the original instance keeps its old requestId.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Gson includes the default type string and, by its default settings, leaves out fields
         * whose value is null.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("group_id") val groupId: String,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    ) : BaseEvent.Parameters {

        // Gson may leave requestId null despite its non-null type
        private fun addDefaultRequestId(): Parameters =
            if (requestId == null) copy(requestId = "default_request_id") else this

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {

            fun parse(data: String?): Parameters {
                // The default request id is filled in before the non-null check runs.
                val parameters = data.fromJsonToClass(Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppAddToCommunityFailed",
        @SerializedName("data") val data: Data
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            enum class Type {
                /**
                 * Serialized as "client_error" rather than the constant's name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
