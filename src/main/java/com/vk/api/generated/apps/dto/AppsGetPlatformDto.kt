/*
 * Enumerates the platform choices; each constant's value equals its SerializedName, so Gson and
 * code reading value see the same string.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppsGetPlatformDto(val value: String) : Parcelable {
    @SerializedName("android")
    ANDROID("android"),

    @SerializedName("ios")
    IOS("ios"),

    @SerializedName("web")
    WEB("web")
}
