/*
 * Gson maps one category-list entry onto this class: a title and a section id, plus an optional
 * logo and color strings.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.exploreWidgets.dto.ExploreWidgetsBaseImageContainer

data class AppsMiniappsCatalogItemPayloadListItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("section_id")
    val sectionId: String,
    @SerializedName("logo")
    val logo: ExploreWidgetsBaseImageContainer? = null,
    @SerializedName("colors")
    val colors: List<String>? = null
)
