/*
 * Models the services menu's "more" entry. Only the id and tracking code are required, the title
 * and badge are optional, and unlike a regular item it has no icon or action.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppShowcaseServicesMenuMoreItemDto(
    /**
     * Item identifier
     */
    @SerializedName("uid")
    val uid: String,
    /**
     * Action tracking code
     */
    @SerializedName("track_code")
    val trackCode: String,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("badge")
    val badge: SuperAppShowcaseServicesMenuBadgeDto? = null
) : Parcelable
