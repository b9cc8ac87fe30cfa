/*
 * Describes a widget action with one type field, which Gson reads from the JSON key "type" and
 * which Parcelize lets Android pass as a Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Действие, которое открывает ассистента
 *
 * @param type - Тип действия
 */
@Parcelize
data class SuperAppUniversalWidgetActionOpenAssistantDto(
    @SerializedName("type")
    val type: TypeDto
) : Parcelable {

    /**
     * Тип действия
     */
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        /**
         * Gson maps the JSON string "open_assistant" to this constant through the annotation, so
         * the value field plays no part in parsing.
         */
        @SerializedName("open_assistant")
        OPEN_ASSISTANT("open_assistant")
    }
}
