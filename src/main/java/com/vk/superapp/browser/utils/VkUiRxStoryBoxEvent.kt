/*
 * Base for story box events tied to an app and an overridable request id.
 */
package com.vk.superapp.browser.utils

sealed class VkUiRxStoryBoxEvent(
    val appId: Long,
    open val requestId: String
) : VkUiRxEvent()
