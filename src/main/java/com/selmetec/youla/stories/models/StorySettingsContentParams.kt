/*
 * Holds server limits for story content: the largest image width and height, and the shortest and
 * longest video duration.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StorySettingsContentParams(
	@SerializedName("img_max_width") val imageMaxWidth: Int,
	@SerializedName("img_max_height") val imageMaxHeight: Int,
	@SerializedName("video_min_duration") val videoMinDuration: Int,
	@SerializedName("video_max_duration") val videoMaxDuration: Int
)
