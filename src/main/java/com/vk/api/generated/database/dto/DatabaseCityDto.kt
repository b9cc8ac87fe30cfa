/*
 * City record that Gson maps from JSON field names; id and title are non-null in Kotlin, while
 * area, region, country, fias_guid and the important flag are nullable and stay null when missing
 * from the JSON.
 */
package com.vk.api.generated.database.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class DatabaseCityDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("fias_guid")
    val fiasGuid: String? = null,
    @SerializedName("important")
    val important: BaseBoolIntDto? = null,
) : Parcelable
