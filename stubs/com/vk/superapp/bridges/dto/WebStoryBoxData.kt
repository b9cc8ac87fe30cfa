// Stand-in for the maker's SuperApp SDK story-editor call data (com.vk.superapp.bridges.dto.WebStoryBoxData), from its callers.
package com.vk.superapp.bridges.dto

import com.vk.superapp.api.dto.story.WebStoryBox

data class WebStoryBoxData(
    val storyBox: WebStoryBox,
    val dialogId: Long?,
    val appId: Long,
    val requestId: String,
)
