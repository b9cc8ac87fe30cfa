package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Additional information about the miniapp's iframe
 */
@Parcelize
public data class AppsAppIframeSettingsDto(
    /**
     * Iframe height
     */
    @SerializedName("height")
    public val height: Int,
    /**
     * Iframe width
     */
    @SerializedName("width")
    public val width: Int,
    /**
     * Background color
     */
    @SerializedName("background_color")
    public val backgroundColor: String,
) : Parcelable
