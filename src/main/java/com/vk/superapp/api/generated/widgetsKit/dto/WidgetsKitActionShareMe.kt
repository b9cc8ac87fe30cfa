package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Описание action-кнопки share_me
 *
 * @param type - Тип действия: share_me
 */
data class WidgetsKitActionShareMe(
    @SerializedName("type")
    val type: Type
) {
    /**
     * type is this action's only field, so it alone identifies share_me.
     */
    enum class Type(val value: String) {
        @SerializedName("share_me")
        SHARE_ME("share_me")
    }
}
