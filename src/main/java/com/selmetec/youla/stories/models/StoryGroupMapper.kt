/*
 * Converts a group DTO to a StoryGroup by mapping each story with StoryMapper. It then turns the
 * DTO's unseen story id into an index within the mapped list.
 */
package com.selmetec.youla.stories.models

import com.selmetec.youla.stories.models.dto.StoryGroupDto

import io.reactivex.functions.Function

import javax.inject.Inject

import org.json.JSONException

class StoryGroupMapper @Inject constructor(
        private val storyMapper: StoryMapper
) : Function<StoryGroupDto, StoryGroup> {

    @Throws(JSONException::class)
    override fun apply(t: StoryGroupDto): StoryGroup {
        val stories = t.stories.map(storyMapper::apply)
        // For example, an unseenId matching the third story gives 2, and an unmatched id gives 0.
        // A null unseenId that matches nothing stays -1.
        return StoryGroup(
                t.id,
                t.owner,
                stories,
                // An unseen id that matches no story falls back to the first story
                stories.indexOfFirst { it.id == t.unseenId }.let { if (it == -1 && t.unseenId != null) 0 else it }
        )
    }
}
