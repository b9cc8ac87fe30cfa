package com.vk.api.generated.atum.dto

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * Наложение иконки
 *
 * @param image - Локальное изображение
 * @param type - Тип изображения
 */
@Parcelize
data class AtumVkuiIconOverlayDto(
    @SerializedName("image")
    val image: AtumVkuiLocalImageDto,
    @SerializedName("type")
    val type: TypeDto? = null
) : Parcelable {
    /**
     * Тип изображения
     */
    @Parcelize
    enum class TypeDto(val value: Int) : Parcelable {
        /**
         * Gson maps JSON 0 or 1 through these names, and any other number leaves type null. Keep
         * each name equal to value.
         */
        @SerializedName("0")
        LIGHT(0),

        @SerializedName("1")
        DARK(1),
    }
}
