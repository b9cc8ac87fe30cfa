/*
 * Describes the bridge event for showing a community widget preview box: Parameters are read from
 * the web app's JSON request, a Response carries a boolean result, and an Error carries a client
 * error. Parameters.parse deserializes with Gson, fills in a missing request id, then validates
 * the fields before returning them. A Response gets its request id through setRequestId and is
 * then turned into a JSON tree by toJson.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface ShowCommunityWidgetPreviewBox : BaseEvent {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowCommunityWidgetPreviewBoxResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Returns a new copy rather than changing this response, so the original keeps its own
         * request id.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        /**
         * Serializes under the SerializedName keys, so the request id appears both at top level as
         * request_id and inside data.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Parameters(
        @SerializedName("group_id")
        val groupId: Int,
        @SerializedName("type")
        val type: Type,
        @SerializedName("code")
        val code: String,
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {
        /**
         * Gson maps each JSON string, such as "compact_list", to its constant; an unrecognized
         * string leaves type null, which checkNonNullParameters then rejects.
         */
        enum class Type {
            @SerializedName("text")
            TEXT,
            @SerializedName("list")
            LIST,
            @SerializedName("table")
            TABLE,
            @SerializedName("tiles")
            TILES,
            @SerializedName("compact_list")
            COMPACT_LIST,
            @SerializedName("cover_list")
            COVER_LIST,
            @SerializedName("match")
            MATCH,
            @SerializedName("matches")
            MATCHES;
        }

        // Gson may leave non-nullable fields null when they are missing from the JSON
        private fun addDefaultRequestId(): Parameters {
            if (requestId == null) {
                return copy(requestId = "default_request_id")
            }
            return this
        }

        /**
         * A group id of 0 or less throws, while 1 or more passes.
         */
        private fun checkLimitsGroupId() {
            if (groupId < 1) {
                throw IllegalArgumentException("Value groupId cannot be less than 1")
            }
        }

        private fun checkNonNullParameters() {
            if (type == null) {
                throw IllegalArgumentException("Value of non-nullable member type cannot be\n                        null")
            }
            if (code == null) {
                throw IllegalArgumentException("Value of non-nullable member code cannot be\n                        null")
            }
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            /**
             * The order matters: the default request id is filled in first, then type and code are
             * checked for null, and the group id is range-checked last, so a JSON with group_id 0
             * fails only after the null checks pass.
             */
            fun parse(data: String?): Parameters {
                val params = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                params.checkNonNullParameters()
                params.checkLimitsGroupId()
                return params
            }
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppShowCommunityWidgetPreviewBoxFailed",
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

            /**
             * CLIENT_ERROR is the only kind of failure this event reports.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR;
            }
        }
    }
}
