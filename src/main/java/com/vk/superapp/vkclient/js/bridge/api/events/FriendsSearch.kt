/*
 * Defines the request, reply and failure payloads of a friends search bridge event as Gson-mapped
 * data classes. Parameters.parse maps incoming JSON to Parameters, puts in a fixed request id when
 * none came through, then checks it. Response carries found ids and list ids, gets its request id
 * through setRequestId and is turned back into JSON. Error wraps a typed client error.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser

interface FriendsSearch : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("lists")
        val lists: Boolean? = null,
        @SerializedName("multi")
        val multi: Boolean? = null,
        @SerializedName("listIds")
        val listIds: List<Int>? = null,
        @SerializedName("ids")
        val ids: List<Int>? = null
    ) : BaseEvent.Parameters {

        // Gson may leave requestId null despite its declared type
        private fun addDefaultRequestId(): Parameters {
            // copy returns a new instance with only requestId replaced; when an id is present the
            // same object is returned unchanged.
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The default is applied before the check, so a missing id is replaced rather than
                // rejected; swapping these two steps would make absent ids throw.
                val parameters = GsonParser.fromJson(data, Parameters::class.java).addDefaultRequestId()
                parameters.checkNonNullParameters()
                return parameters
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppFriendsFound",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        data class Data(
            @SerializedName("ids")
            val ids: List<Int>? = null,
            @SerializedName("listIds")
            val listIds: List<Int>? = null,
            @SerializedName("request_id")
            val requestId: String?
        )

        /**
         * Only the top-level request_id is replaced; type, data and the requestId inside Data are
         * kept as they are.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * A plain Gson instance writes the SerializedName keys and, by Gson's default, leaves out
         * null fields, so a null listIds produces no "listIds" key.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppFriendsSearchFailed",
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
                 * Gson writes this constant as "client_error" instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
