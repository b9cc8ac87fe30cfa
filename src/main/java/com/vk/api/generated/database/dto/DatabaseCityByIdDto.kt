/*
 * City record that Gson maps from JSON field names, with id and title plus an optional fias_guid
 * value.
 */
package com.vk.api.generated.database.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into Android bundles.
 */
@Parcelize
data class DatabaseCityByIdDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("fias_guid")
    val fiasGuid: String? = null,
) : Parcelable
