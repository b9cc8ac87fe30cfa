/*
 * Holds the two strings erid and about, read by Gson from matching JSON keys and made Parcelable
 * by @Parcelize.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppShowcaseSectionScrollAdInfoDto(
    @SerializedName("erid")
    public val erid: String,
    @SerializedName("about")
    public val about: String
) : Parcelable
