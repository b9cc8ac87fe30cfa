/*
 * Story box event for a finished story, with its id and owner id.
 */
package com.vk.superapp.browser.utils

class VkUiRxStoryFinish(
    appId: Long,
    override val requestId: String,
    val storyId: Int,
    val storyOwnerId: Long
) : VkUiRxStoryBoxEvent(appId, requestId)
