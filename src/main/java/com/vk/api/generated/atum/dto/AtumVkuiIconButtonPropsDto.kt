package com.vk.api.generated.atum.dto

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * Параметры кнопки-иконки
 *
 * @param icon - Иконка
 * @param size - Размер
 * @param appearance - Стиль отображения
 * @param backgroundType - Тип фона
 * @param accessoryType - Бейдж
 * @param actions - Действия
 */
@Parcelize
data class AtumVkuiIconButtonPropsDto(
    @SerializedName("icon")
    val icon: AtumVkuiAnyImageDto,
    @SerializedName("size")
    val size: AtumVkuiSizeDto? = null,
    @SerializedName("appearance")
    val appearance: AppearanceDto? = null,
    @SerializedName("background_type")
    val backgroundType: AtumVkuiBackgroundTypeDto? = null,
    @SerializedName("accessory_type")
    val accessoryType: AtumVkuiAnyBadgeDto? = null,
    @SerializedName("actions")
    val actions: List<AtumVkuiAnyActionDto>? = null
) : Parcelable {
    /**
     * Стиль отображения
     */
    @Parcelize
    enum class AppearanceDto(val value: Int) : Parcelable {
        /**
         * Gson matches the JSON value against these names, so 0 to 4 select a constant and any
         * other number leaves appearance null. Keep each name equal to its value, since both carry
         * the same code.
         */
        @SerializedName("0")
        ACCENT(0),

        @SerializedName("1")
        POSITIVE(1),

        @SerializedName("2")
        NEGATIVE(2),

        @SerializedName("3")
        NEUTRAL(3),

        @SerializedName("4")
        OVERLAY(4),
    }
}
