/*
 * Enumerates two scope kinds; Gson reads each by its serialized name, and value holds that same
 * string.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppsGetScopesTypeDto(val value: String) : Parcelable {
    @SerializedName("group")
    GROUP("group"),

    @SerializedName("user")
    USER("user"),
}
