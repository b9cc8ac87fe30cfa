/*
 * Identifies one story by its group id and story id together.
 */
package com.selmetec.youla.stories.models

data class StoryKey(
	val groupId: String,
	val storyId: String
)
