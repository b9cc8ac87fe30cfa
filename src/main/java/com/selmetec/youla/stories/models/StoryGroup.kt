/*
 * Holds a group's stories and firstUnseen, an index into that list.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

const val STORY_ALL_SEEN = -1

@Keep
data class StoryGroup(
        val id: String,
        val owner: StoryGroupOwner?,
        val stories: List<Story>,
        val firstUnseen: Int
)
