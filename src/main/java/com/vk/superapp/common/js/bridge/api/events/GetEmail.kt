package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses

interface GetEmail : BaseEvent {

    /**
     * Входные параметры
     *
     * @property requestId идентификатор запроса
     */
    data class Parameters(
            @SerializedName("request_id")
            val requestId: String
    ) : BaseEvent.Parameters {

        companion object {
            fun parse(data: String?): Parameters {
                // A null result from the parser makes this cast throw before any default is
                // applied, so only a parsed object with a missing request_id reaches the
                // defaulting step.
                val parameters = (SakGsonParser.fromJson(data, Parameters::class.java) as Parameters)
                        .addDefaultRequestId()
                // Runs after the default is filled in, so an absent request_id yields
                // "default_request_id" instead of this exception.
                parameters.checkNonNullParameters()
                return parameters
            }
        }

        // Gson may leave the field null despite its non-null type
        private fun addDefaultRequestId(): Parameters {
            return if (requestId == null) copy(requestId = "default_request_id") else this
        }

        private fun checkNonNullParameters() {
            if (requestId == null) {
                throw IllegalArgumentException("Value of non-nullable member requestId cannot be\n                        null")
            }
        }
    }

    /**
     * Выходные данные
     *
     * @property type идентификатор события
     * @property data данные
     * @property requestId идентификатор запроса
     */
    data class Response(
            @SerializedName("type")
            val type: String = "VKWebAppGetEmailResult",
            @SerializedName("data")
            val data: Data,
            @SerializedName("request_id")
            val requestId: String?
    ) : BaseEvent.Response {

        /**
         * Данные для формирования выходных данных
         *
         * @property sign цифровая подпись
         * @property email полученный email
         * @property requestId идентификатор запроса
         */
        data class Data(
                @SerializedName("sign")
                val sign: String,
                @SerializedName("email")
                val email: String,
                @SerializedName("request_id")
                val requestId: String?
        )

        /**
         * Only the top-level request_id is replaced; type and data, including the request_id
         * inside data, keep their values.
         */
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(requestId = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

    }

    /**
     * Ошибка выходных данных
     *
     * @property type идентификатор события
     * @property data данные
     */
    data class Error(
            @SerializedName("type")
            val type: String = "VKWebAppGetEmailFailed",
            @SerializedName("data")
            val data: Data
    ) : BaseEvent.Error {

        /**
         * Данные для формирования выходных данных
         *
         * @property type тип ошибки
         * @property requestId идентификатор запроса
         * @property clientError распаршенная клиентская ошибка
         */
        data class Data(
                @SerializedName("type")
                val type: Type,
                @SerializedName("request_id")
                val requestId: String? = null,
                @SerializedName("client_error")
                val clientError: Responses.ClientError? = null
        ) : BaseEvent.Error.Data {

            /**
             * Тип ошибки
             */
            enum class Type {
                /**
                 * Sent in JSON as "client_error" rather than the constant name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
