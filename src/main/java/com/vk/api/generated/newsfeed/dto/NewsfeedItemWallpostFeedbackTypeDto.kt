/*
 * Enum of the wall post feedback types, read by Gson from JSON strings and passed in Android
 * parcels.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Type
 */
@Parcelize
enum class NewsfeedItemWallpostFeedbackTypeDto(
    val value: String
) :
    Parcelable {
    /**
     * Each constant's value matches its serialized name.
     */
    @SerializedName("buttons")
    BUTTONS("buttons"),

    @SerializedName("stars")
    STARS("stars")
}
