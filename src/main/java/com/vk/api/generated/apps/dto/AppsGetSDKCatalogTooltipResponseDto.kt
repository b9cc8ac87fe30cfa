/*
 * Holds tooltip details for an app as read by Gson from JSON: the title is required, while the
 * short description, cover images and install settings are optional and null by default;
 * @Parcelize lets it pass between Android components.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetSDKCatalogTooltipResponseDto(
    /**
     * App title
     */
    @SerializedName("title")
    val title: String,
    /**
     * Short app description
     */
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("cover")
    val cover: List<BaseImageDto>? = null,
    /**
     * Available install settings
     */
    @SerializedName("install_settings")
    val installSettings: List<String>? = null,
) : Parcelable
