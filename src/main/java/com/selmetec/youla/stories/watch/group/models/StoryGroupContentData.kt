/*
 * Pairs a story's id with its content, as a plain holder without behaviour.
 */
package com.selmetec.youla.stories.watch.group.models

import com.selmetec.youla.stories.models.StoryContent

class StoryGroupContentData(
    val storyId: String,
    val storyContent: StoryContent,
)
