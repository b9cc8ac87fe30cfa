/*
 * Defines the bridge messages for the restore-hash event: the incoming parameters, the success
 * response and the failure error. Parameters.parse builds parameters from a raw JSON string with
 * Gson. Response and Error are built by callers and are written out under their @SerializedName
 * keys. Response.setRequestId returns a tagged copy instead of changing the instance it is called
 * on.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface GetRestoreHash : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {
        override fun toString(): String {
            return "Parameters(requestId=$requestId)"
        }

        companion object {
            // Gson may leave non-nullable fields null, so they are defaulted and then checked
            fun parse(data: String?): GetRestoreHash.Parameters =
                Gson().fromJson(data, GetRestoreHash.Parameters::class.java)
                    .let { parameters ->
                        if (parameters.requestId == null) {
                            // A payload without request_id, such as {}, gets the fixed placeholder
                            // instead of failing to parse.
                            parameters.copy(requestId = "default_request_id")
                        } else {
                            parameters
                        }
                    }
                    .also { parameters ->
                        if (parameters.requestId == null) {
                            throw IllegalArgumentException(
                                "Value of non-nullable member requestId cannot be\n                        null"
                            )
                        }
                    }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppGetRestoreHashReceived",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {
        override fun toJson(): JsonObject {
            // Keys come from @SerializedName, giving
            // {"type":…,"data":{"auth_hash":…,"request_id":…},"request_id":…}; by default Gson
            // leaves out null fields.
            return Gson().toJsonTree(this).asJsonObject
        }

        override fun setRequestId(requestId: String): BaseEvent.Response {
            // The data class copy leaves the original response untouched, so one instance can be
            // tagged with different ids.
            return copy(requestId = requestId)
        }

        override fun toString(): String {
            return "Response(type=$type, data=$data, requestId=$requestId)"
        }

        data class Data(
            @SerializedName("auth_hash")
            val authHash: String,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            override fun toString(): String {
                return "Data(authHash=$authHash, requestId=$requestId)"
            }
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppGetRestoreHashFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {

        override fun toString(): String {
            return "Error(type=$type, data=$data)"
        }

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
                 * The annotation makes Gson write this constant as "client_error" rather than its
                 * Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }

            override fun toString(): String {
                return "Data(" +
                    "type=$type, " +
                    "requestId=$requestId, " +
                    "clientError=$clientError" +
                    ")"
            }
        }
    }
}
