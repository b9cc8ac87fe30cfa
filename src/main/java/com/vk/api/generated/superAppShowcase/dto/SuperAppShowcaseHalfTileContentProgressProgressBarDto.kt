package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Информация о прогресс-баре
 *
 * @param type - Тип отображения значения текущего прогресса
 * @param text - Текст
 * @param current - Текущее значение прогресса
 * @param total - Общее значение прогресса
 */
@Parcelize
data class SuperAppShowcaseHalfTileContentProgressProgressBarDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("text")
    val text: String,
    @SerializedName("current")
    val current: Int,
    @SerializedName("total")
    val total: Int,
) : Parcelable {
    /**
     * Тип отображения значения текущего прогресса
     */
    @Parcelize
    enum class TypeDto(
        val value: String,
    ) : Parcelable {
        /**
         * Gson picks the constant by the SerializedName string, not by value or the constant name.
         * Keep both strings identical when renaming.
         */
        @SerializedName("percent")
        PERCENT("percent"),

        @SerializedName("number")
        NUMBER("number"),
    }
}
