/*
 * Defines the JSON shapes for an open-app bridge event. Incoming parameters are parsed from a JSON
 * string, given a fallback request id, then checked. A success response serializes itself with
 * Gson and carries the request id. A failure wraps a typed client or API error. Parameters.parse
 * is the entry point, because it applies the default before running the checks.
 */
package com.vk.superapp.common.js.bridge.api.events

import parsing.parseJson
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface OpenApp : BaseEvent {

    data class Parameters(
        @SerializedName("app_id")
        val appId: Int,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("location")
        val location: String? = null,
        @SerializedName("group_id")
        val groupId: Long? = null,
        @SerializedName("close_parent")
        val closeParent: Boolean? = null
    ): BaseEvent.Parameters {
        companion object {
            /**
             * Each check throws IllegalArgumentException on bad input. The default request id is
             * applied before checkNonNullParameters, so a missing request_id gives
             * "default_request_id" rather than an error.
             */
            fun parse(data: String?): Parameters {
                val parameters = parseJson(data, Parameters::class.java)
                    .addDefaultRequestId()
                parameters.checkNonNullParameters()
                parameters.checkLimitsAppId()
                parameters.checkLimitsGroupId()
                return parameters
            }
        }

        // Gson may leave requestId null despite its non-null type
        private fun addDefaultRequestId(): Parameters {
            if (requestId == null) {
                return copy(requestId = "default_request_id")
            }
            return this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        /**
         * An app_id of 0 or below is rejected, while 1 and above pass.
         */
        private fun checkLimitsAppId() {
            if (appId < 1) {
                throw IllegalArgumentException("Value appId cannot be less than 1")
            }
        }

        /**
         * group_id is optional. A null value passes, 0 throws, and 5 passes.
         */
        private fun checkLimitsGroupId() {
            if (groupId != null && groupId < 1L) {
                throw IllegalArgumentException("Value groupId cannot be less than 1")
            }
        }
    }


    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOpenAppResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ): BaseEvent.Response {

        /**
         * Both variants inherit the mutable request_id field, so serialized data holds either an
         * info or a result key alongside it.
         */
        sealed class Data {

            @SerializedName("request_id")
            var requestId: String? = null

            data class InfoValue(
                @SerializedName("info")
                val info: Info
            ) : Data()

            data class ResultValue(
                @SerializedName("result")
                val result: Result
            ) : Data()
        }

        /**
         * Returns a new copy, and the receiver keeps its old requestId.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response {
            return copy(requestId = requestId)
        }

        /**
         * Builds a fresh Gson on each call. Gson's default settings omit null fields, so a null
         * requestId produces no request_id key.
         */
        override fun toJson(): JsonObject {
            return Gson().toJsonTree(this).asJsonObject
        }

        data class Result(
            @SerializedName("result")
            val result: Boolean
        )

        class Info
    }



    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppOpenAppFailed",
        @SerializedName("data")
        val data: Data
    ) : BaseEvent.Error {
        /**
         * Nothing here ties type to which of clientError or apiError is set.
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
             * The SerializedName values make these constants serialize as the lowercase strings,
             * not as the constant names.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,

                @SerializedName("api_error")
                API_ERROR,
            }
        }
    }
}
