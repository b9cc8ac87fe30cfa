/*
 * Turns a numeric content type and its JSON object into story content: 1 parses a Photo, 2 parses
 * a Video, and any other number yields an empty Dummy.
 */
package com.selmetec.youla.stories.models

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.functions.Function

import javax.inject.Inject

class StoryContentMapper @Inject constructor(
        private val gson: Gson
) : Function<Pair<Int, JsonObject>, StoryContent> {
    override fun apply(t: Pair<Int, JsonObject>): StoryContent {
        return when (t.first) {
            1 -> gson.fromJson(t.second.toString(), StoryContent.Photo::class.java)
            2 -> gson.fromJson(t.second.toString(), StoryContent.Video::class.java)
            else -> StoryContent.Dummy()
        }
    }
}
