/*
 * Holds one story group's preview, read from JSON through the serialized names; Gson skips the
 * transient publishing status, and isLocal uses its field name.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StoryGroupPreview(
	@SerializedName("group_id") val id: String,
	@SerializedName("preview_url") val previewUrl: String,
	@SerializedName("is_unread") val unseen: Boolean,
	@Transient val publishingStatus: StoryPublishingStatus = StoryPublishingStatus.COMPLETE,
	val isLocal: Boolean = false
)
