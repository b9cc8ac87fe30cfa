/*
 * Holds one card item of a mini-apps catalog; Gson maps it from JSON through the SerializedName
 * keys, and Parcelize generates the Parcelable code that lets it pass between Android components.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.exploreWidgets.dto.ExploreWidgetsBaseImageContainerDto
import kotlinx.parcelize.Parcelize

/**
 * Kotlin callers must supply the first five properties because they have no defaults, while panel,
 * subtitle, description, sectionId, footer and profilesIds default to null when omitted.
 */
@Parcelize
data class AppsMiniappsCatalogItemPayloadCardDto(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadCardTypeDto,
    @SerializedName("background_image")
    val backgroundImage: ExploreWidgetsBaseImageContainerDto,
    @SerializedName("title")
    val title: AppsMiniappsCatalogItemTextDto,
    @SerializedName("background_color")
    val backgroundColor: List<String>,
    @SerializedName("app")
    val app: AppsMiniappsCatalogAppDto,
    @SerializedName("panel")
    val panel: AppsMiniappsCatalogItemPayloadCardPanelDto? = null,
    @SerializedName("subtitle")
    val subtitle: AppsMiniappsCatalogItemTextDto? = null,
    @SerializedName("description")
    val description: AppsMiniappsCatalogItemTextDto? = null,
    @SerializedName("section_id")
    val sectionId: String? = null,
    @SerializedName("footer")
    val footer: AppsMiniappsCatalogItemPayloadGamesUserStackDto? = null,
    @SerializedName("profiles_ids")
    val profilesIds: List<Int>? = null
) : Parcelable
