package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Заголовок компонента.
 *
 * @param text текст заголовка.
 * @param numberOfLines количество строк, отображаемых в заголовке.
 * @param counter счетчик заголовка.
 * @param icon иконка заголовка.
 */
@Parcelize
public data class AtumVkuiHeaderTitleDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("number_of_lines")
    val numberOfLines: Int,
    @SerializedName("counter")
    val counter: AtumVkuiCounterDto? = null,
    @SerializedName("icon")
    val icon: AtumVkuiLocalImageDto? = null
) : Parcelable
