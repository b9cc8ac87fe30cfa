/*
 * Describes a mini-app catalog item's header: a required title text plus an optional subtitle and
 * two optional buttons, mapped to JSON keys through Gson's SerializedName.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.exploreWidgets.dto.ExploreWidgetsBaseButtonDto
import com.vk.api.generated.exploreWidgets.dto.ExploreWidgetsBaseTextDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a new field must be
 * both a constructor property and Parcelable-compatible.
 */
@Parcelize
data class AppsMiniappsCatalogItemHeaderDto(
    @SerializedName("title")
    val title: ExploreWidgetsBaseTextDto,
    @SerializedName("subtitle")
    val subtitle: ExploreWidgetsBaseTextDto? = null,
    @SerializedName("button")
    val button: ExploreWidgetsBaseButtonDto? = null,
    @SerializedName("additional_button")
    val additionalButton: ExploreWidgetsBaseButtonDto? = null,
) : Parcelable
