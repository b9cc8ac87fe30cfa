/*
 * Models the header part of AppsMiniappsCatalogItem: a required title text plus an optional
 * subtitle and button, each mapped by Gson from its JSON key.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.exploreWidgets.dto.ExploreWidgetsBaseButton
import com.vk.superapp.api.generated.exploreWidgets.dto.ExploreWidgetsBaseText

data class AppsMiniappsCatalogItemHeader(
    @SerializedName("title")
    val title: ExploreWidgetsBaseText,
    @SerializedName("subtitle")
    val subtitle: ExploreWidgetsBaseText? = null,
    @SerializedName("button")
    val button: ExploreWidgetsBaseButton? = null,
)
