package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Описание ссылки на URL
 *
 * @param type - Тип действия: open_url
 * @param url - URL для открытия
 * @param itemId - Идентификатор элемента
 */
data class WidgetsKitActionOpenUrl(
    @SerializedName("type")
    val type: Type,
    @SerializedName("url")
    val url: String,
    @SerializedName("item_id")
    val itemId: Int? = null
) {
    enum class Type(val value: String) {
        /**
         * Gson emits and accepts "open_url" from this annotation, not from the Kotlin constant
         * name.
         */
        @SerializedName("open_url")
        OPEN_URL("open_url")
    }
}
