/*
 * Describes the accelerometer-start bridge event: it parses the incoming JSON parameters and
 * builds the success response and the failure error that are sent back. Parameters.parse reads the
 * JSON through the aliased parser. When Gson leaves the request id null, it fills in a fixed
 * default id and then checks the optional refresh rate. Response carries a request id both at top
 * level and inside Data.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import a.GsonParser as SakGsonParser

interface AccelerometerStart : BaseEvent {
    data class Parameters(
            @SerializedName("request_id")
            val requestId: String,
            @SerializedName("refresh_rate")
            val refreshRate: Float? = null,
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters {
                // Gson may leave requestId null despite its non-null type
                val parameters = SakGsonParser.parseJson(data, Parameters::class.java).let { parameters ->
                    if (parameters.requestId == null) {
                        // The null check above is needed because Gson can leave a non-null Kotlin
                        // property null; copy is what fills in the default id.
                        parameters.copy(
                                requestId = "default_request_id"
                        )
                    } else {
                        parameters
                    }
                }.also { parameters ->
                    require(parameters.requestId != null) {
                        """Value of non-nullable member requestId cannot be
                        null"""
                    }
                    parameters.refreshRate?.run {
                        // Both bounds count as valid, so 20.0 and 1000.0 pass, while 19.9 throws
                        // IllegalArgumentException. A null rate skips this check.
                        require(!(this < 20.0 || this > 1000.0)) {
                            """Value refreshRate cannot be less than 20.0 or
                            more than 1000.0"""
                        }
                    }
                }

                return parameters
            }
        }
    }

    data class Response(
            @SerializedName("type")
            val type: String = "VKWebAppAccelerometerStartResult",
            @SerializedName("data")
            val data: Data,
            @SerializedName("request_id")
            val requestId: String?,
    ) : BaseEvent.Response {
        override fun setRequestId(requestId: String): BaseEvent.Response {
            // Returns a new instance and leaves this one unchanged. Only the top-level requestId
            // changes; Data.requestId keeps its old value.
            return copy(requestId = requestId)
        }

        /**
         * Keys come from the SerializedName values: type, data and request_id. A plain Gson
         * instance leaves out null fields, so a null requestId produces no key.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
                @SerializedName("result")
                val result: Boolean,
                @SerializedName("request_id")
                val requestId: String?,
        )
    }

    data class Error(
            @SerializedName("type")
            val type: String = "VKWebAppAccelerometerStartFailed",
            @SerializedName("data")
            val data: Data,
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
                 * Gson writes this constant as "client_error" instead of its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
