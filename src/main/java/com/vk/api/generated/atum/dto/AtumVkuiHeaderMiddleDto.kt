package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Текстовый блок header, содержит компоненты title, subtitle
 *
 * @param title - Компонент title нашего VKUI header
 * @param size - Размер заголовка
 * @param subtitle - Компонент subtitle нашего VKUI header
 */
@Parcelize
data class AtumVkuiHeaderMiddleDto(
    @SerializedName("title")
    val title: AtumVkuiHeaderTitleDto,
    @SerializedName("size")
    val size: AtumVkuiHeaderMiddleSizeDto? = null,
    @SerializedName("subtitle")
    val subtitle: AtumVkuiHeaderSubtitleDto? = null
) : Parcelable
