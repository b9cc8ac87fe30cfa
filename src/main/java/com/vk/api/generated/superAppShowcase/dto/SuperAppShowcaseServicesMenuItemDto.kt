/*
 * Models one services-menu entry read from JSON. It carries a required id, title, icon, action and
 * tracking code, plus an optional name and badge, and is Parcelable so it can travel in Android
 * bundles.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto
import kotlinx.parcelize.Parcelize

/**
 * The SerializedName keys, not the property names, fix the JSON format, so properties can be
 * renamed without breaking parsing.
 */
@Parcelize
data class SuperAppShowcaseServicesMenuItemDto(
    /**
     * Item identifier
     */
    @SerializedName("uid")
    val uid: String,
    /**
     * Item name
     */
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: SuperAppShowcaseServicesMenuItemIconDto,
    @SerializedName("action")
    val action: SuperAppUniversalWidgetActionDto,
    /**
     * Action tracking code
     */
    @SerializedName("track_code")
    val trackCode: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("badge")
    val badge: SuperAppShowcaseServicesMenuBadgeDto? = null
) : Parcelable
