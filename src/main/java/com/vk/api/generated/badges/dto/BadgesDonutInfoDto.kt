/*
 * Carries the amount and background colour as required strings, and the comment text as optional,
 * defaulting to null when the JSON omits it.
 */
package com.vk.api.generated.badges.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgesDonutInfoDto(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("comment_text")
    val commentText: String? = null,
) : Parcelable
