/*
 * Event for a finished SHOW_STORY_BOX request, carrying the created story's id and owner id.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

class VkUiStoryBoxFinish(
    appId: Long,
    override val requestId: String,
    val storyId: Int,
    val storyOwnerId: Long
) : VkUiRxMethodEvent(appId = appId, requestId = requestId, method = JsApiMethodType.SHOW_STORY_BOX)
