/*
 * Title block of a half tile as read by Gson: title is declared non-null, while subtitle,
 * alignment and font size are nullable and default to null in Kotlin construction; the class and
 * its nested enum are parcelable.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Блок заголовка в половине плитки
 *
 * @param align - Выравнивание
 * @param titleSize - Размер шрифта
 */
@Parcelize
data class SuperAppShowcaseHalfTileTitleBlockDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("align")
    val align: SuperAppShowcaseHalfTileAlignDto? = null,
    @SerializedName("title_size")
    val titleSize: TitleSizeDto? = null,
) : Parcelable {
    /**
     * Размер шрифта
     */
    @Parcelize
    enum class TitleSizeDto(
        val value: String,
    ) : Parcelable {
        /**
         * The value property repeats each serialized name, so callers get the JSON string back
         * without reflection.
         */
        @SerializedName("regular")
        REGULAR("regular"),

        @SerializedName("large")
        LARGE("large"),
    }
}
