/*
 * Wraps a story draft under the JSON key story for Gson.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class StoryDraftContainer(@SerializedName("story") val storyDraft: StoryDraft)
