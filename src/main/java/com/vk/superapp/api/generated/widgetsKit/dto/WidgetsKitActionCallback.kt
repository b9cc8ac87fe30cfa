package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Описание callback-действия
 *
 * @param type - Тип действия: callback
 * @param payload - Данные для отправки в callback
 */
data class WidgetsKitActionCallback(
    @SerializedName("type")
    val type: Type,
    @SerializedName("payload")
    val payload: JsonObject
) {
    enum class Type(val value: String) {
        /**
         * Gson reads and writes "callback" through this annotation; the value field plays no part
         * in that.
         */
        @SerializedName("callback")
        CALLBACK("callback")
    }
}
