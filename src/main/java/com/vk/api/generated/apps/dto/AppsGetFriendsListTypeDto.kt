/*
 * Repeats the other type enum entry for entry, with identical wire names and values, as a separate
 * Parcelable type.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppsGetFriendsListTypeDto(val value: String) : Parcelable {
    @SerializedName("invite") INVITE("invite"),
    @SerializedName("request") REQUEST("request"),
}
