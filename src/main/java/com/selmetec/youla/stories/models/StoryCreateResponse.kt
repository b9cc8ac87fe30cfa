/*
 * Pairs a newly created story's data with the preview of its group.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

import com.selmetec.youla.stories.models.dto.StoryDto

@Keep
data class StoryCreateResponse(
        val preview: StoryGroupPreview,
        val story: StoryDto
)
