/*
 * Data holder filled from JSON through Gson's serialized field names and passed between Android
 * components as a Parcelable; only the title text block is required, and the subtitles, avatar
 * list, single button and button list are nullable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code writes every constructor property, so each nested widget type must
 * itself be parcelable.
 */
@Parcelize
public data class SuperAppUniversalWidgetTypeInformerRowMiddleDto(
    @SerializedName("title")
    public val title: SuperAppUniversalWidgetTextBlockDto,
    @SerializedName("subtitle")
    public val subtitle: SuperAppUniversalWidgetTextBlockDto? = null,
    @SerializedName("second_subtitle")
    public val secondSubtitle: SuperAppUniversalWidgetTextBlockDto? = null,
    @SerializedName("avatars")
    public val avatars: List<SuperAppUniversalWidgetImageBlockDto>? = null,
    @SerializedName("button")
    public val button: SuperAppUniversalWidgetButtonDto? = null,
    @SerializedName("buttons")
    public val buttons: List<SuperAppUniversalWidgetButtonDto>? = null,
) : Parcelable
