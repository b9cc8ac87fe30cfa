/*
 * Lists two kinds, each carrying the same string as its Gson wire name and its value field.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppsGetFriendsListExtendedTypeDto(val value: String) : Parcelable {
    /**
     * Gson maps a string matching neither name to null rather than to an entry.
     */
    @SerializedName("invite") INVITE("invite"),
    @SerializedName("request") REQUEST("request"),
}
