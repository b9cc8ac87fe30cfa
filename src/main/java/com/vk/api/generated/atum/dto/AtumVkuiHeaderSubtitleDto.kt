package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Подзаголовок в заголовке UI-компонента.
 *
 * @param subtitle текст подзаголовка.
 * @param numberOfLines количество строк, отображаемых в подзаголовке.
 * @param leftIcon левая иконка в подзаголовке.
 * @param rightIcon правая иконка в подзаголовке.
 */
@Parcelize
public data class AtumVkuiHeaderSubtitleDto(
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("number_of_lines")
    val numberOfLines: Int,
    @SerializedName("left_icon")
    val leftIcon: AtumVkuiLocalImageDto? = null,
    @SerializedName("right_icon")
    val rightIcon: AtumVkuiLocalImageDto? = null
) : Parcelable
