package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param title - Стиль заголовка
 * @param subtitle - Стиль подзаголовка
 */
@Parcelize
public data class SuperAppUniversalWidgetTypeInternalRootStyleDto(
    @SerializedName("title")
    public val title: SuperAppUniversalWidgetTextStyleDto? = null,
    @SerializedName("subtitle")
    public val subtitle: SuperAppUniversalWidgetTextStyleDto? = null,
) : Parcelable
