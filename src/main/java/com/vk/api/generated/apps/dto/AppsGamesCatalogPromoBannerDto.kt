/*
 * Carries a games-catalog promo banner that Gson fills from snake_case JSON keys, and that can
 * travel between Android components as a Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so the image list and button
 * types must be parcelable too.
 */
@Parcelize
data class AppsGamesCatalogPromoBannerDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("background_images")
    val backgroundImages: List<BaseImageDto>,
    @SerializedName("button")
    val button: AppsCatalogPromoBannerButtonDto,
) : Parcelable
