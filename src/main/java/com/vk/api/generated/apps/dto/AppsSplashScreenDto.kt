package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param isAnimated - Whether the splash screen is animated
 * @param url - Splash screen url
 * @param backgroundColor - Splash screen background color
 */
@Parcelize
public data class AppsSplashScreenDto(
    @SerializedName("is_animated")
    val isAnimated: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
) : Parcelable
