/*
 * Holds explore widget icon data: a required list of images under "items" and an optional "style"
 * that defaults to null.
 */
package com.vk.api.generated.exploreWidgets.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.exploreStyles.dto.ExploreStylesStyleBaseIconDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from both constructor properties.
 */
@Parcelize
public data class ExploreWidgetsBaseIconDto(
    @SerializedName("items")
    val items: List<BaseImageDto>,
    @SerializedName("style")
    val style: ExploreStylesStyleBaseIconDto? = null
) : Parcelable
