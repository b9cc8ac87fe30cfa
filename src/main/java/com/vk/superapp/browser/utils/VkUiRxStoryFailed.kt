/*
 * Story box event for a failure, with an optional description.
 */
package com.vk.superapp.browser.utils

class VkUiRxStoryFailed(
    appId: Long,
    override val requestId: String,
    val description: String?
) : VkUiRxStoryBoxEvent(appId, requestId)
