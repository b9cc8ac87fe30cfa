/*
 * Defines the JS bridge event for showing a VK Run notification: the parameters a web app sends,
 * the success response and the error reply. Parameters.parse turns the incoming JSON string into
 * Parameters with Gson and fills a missing request_id with a placeholder before validating.
 * Response and Error default their type to fixed event names and serialize through Gson using the
 * SerializedName keys. setRequestId returns a copy with the id replaced.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface ShowVKRunNotification : BaseEvent {
    /**
     * Every field except requestId is optional and stays null when its key is missing from the
     * JSON.
     */
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("method_status")
        val methodStatus: Boolean? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("target")
        val target: Int? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("deeplink")
        val deeplink: String? = null
    ) : BaseEvent.Parameters {

        // Gson may leave requestId null despite the non-null type
        private fun addDefaultRequestId(): Parameters {
            if (requestId == null) {
                // Returns a copy because the properties are read-only. For example, the input
                // {"title":"x"} yields the requestId "default_request_id".
                return copy(requestId = "default_request_id")
            }
            return this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }

        companion object {
            fun parse(data: String?): Parameters {
                // The default is applied before the check runs, so a JSON object without
                // request_id is accepted with the placeholder id.
                val params = Gson().fromJson(data, Parameters::class.java).addDefaultRequestId()
                params.checkNonNullParameters()
                return params
            }
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowVKRunNotificationResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BaseEvent.Response {

        /**
         * Returns a new Response while the receiver keeps its old requestId. The requestId inside
         * data is left unchanged.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response =
            copy(requestId = requestId)

        /**
         * Keys come from the SerializedName annotations, so requestId is written as "request_id".
         * Gson leaves out null fields by default.
         */
        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        data class Data(
            @SerializedName("is_feature_available")
            val isFeatureAvailable: Boolean? = null,
            @SerializedName("result")
            val result: Boolean? = null,
            @SerializedName("is_showing")
            val isShowing: Boolean? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("request_id")
            val requestId: String?
        )

    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppShowVKRunNotificationFailed",
        @SerializedName("data")
        val data: Data
    ): BaseEvent.Error{
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String?=null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ): BaseEvent.Error.Data {

            /**
             * CLIENT_ERROR is written to JSON as "client_error" through its SerializedName.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
