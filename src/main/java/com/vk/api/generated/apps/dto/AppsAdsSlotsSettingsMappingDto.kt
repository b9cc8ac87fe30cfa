/*
 * Pairs an integer id with a string tag, read by Gson from the JSON keys "id" and "tag".
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code for both properties.
 */
@Parcelize
public data class AppsAdsSlotsSettingsMappingDto(
    @SerializedName("id")
    public val id: Int,
    @SerializedName("tag")
    public val tag: String,
) : Parcelable
