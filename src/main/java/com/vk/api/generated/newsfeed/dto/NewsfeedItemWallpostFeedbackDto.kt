package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Wall post feedback.
 *
 * @param answers Answers
 * @param descriptions Descriptions
 */
@Parcelize
data class NewsfeedItemWallpostFeedbackDto(
    @SerializedName("type")
    val type: NewsfeedItemWallpostFeedbackTypeDto,
    @SerializedName("question")
    val question: String,
    @SerializedName("answers")
    val answers: List<NewsfeedItemWallpostFeedbackAnswerDto>? = null,
    @SerializedName("stars_count")
    val starsCount: Int? = null,
    @SerializedName("descriptions")
    val descriptions: List<String>? = null,
    @SerializedName("gratitude")
    val gratitude: String? = null,
    @SerializedName("track_code")
    val trackCode: String? = null
) : Parcelable
