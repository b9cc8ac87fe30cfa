/*
 * Gson model of a group of stories under one optional owner.
 */
package com.selmetec.youla.stories.models.dto

import androidx.annotation.Keep
import com.selmetec.youla.stories.models.StoryGroupOwner
import com.google.gson.annotations.SerializedName

/**
 * unseenId is read from the current_id key and may be null.
 */
@Keep
class StoryGroupDto(
        @SerializedName("id") val id: String,
        @SerializedName("owner") val owner: StoryGroupOwner?,
        @SerializedName("stories") val stories: List<StoryDto>,
        @SerializedName("current_id") val unseenId: String?
)
