/*
 * Immutable record of a button with an integer id, a title and an optional image list, mapped from
 * JSON by Gson and parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
public data class AppsAppForProfileModalCardButtonDto(
    @SerializedName("id")
    public val id: Int,
    @SerializedName("title")
    public val title: String,
    @SerializedName("icons")
    public val icons: List<BaseImageDto>? = null,
) : Parcelable
