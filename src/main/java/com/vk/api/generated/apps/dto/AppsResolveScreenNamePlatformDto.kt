/*
 * Lists the platforms android, ios and web, each keeping its string in value; Gson maps the same
 * strings in JSON through SerializedName.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppsResolveScreenNamePlatformDto(
    val value: String
) : Parcelable {
    @SerializedName("android")
    ANDROID("android"),

    @SerializedName("ios")
    IOS("ios"),

    @SerializedName("web")
    WEB("web")
}
