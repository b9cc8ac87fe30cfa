/*
 * Title and string id of one feedback answer for a wall post; both fields are declared non-null.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsfeedItemWallpostFeedbackAnswerDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val id: String,
) : Parcelable
