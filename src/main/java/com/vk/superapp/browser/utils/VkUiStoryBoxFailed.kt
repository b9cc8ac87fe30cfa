/*
 * Event for a SHOW_STORY_BOX request that failed, with an optional description.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

class VkUiStoryBoxFailed(appId: Long, override val requestId: String, val description: String?) :
    VkUiRxMethodEvent(appId = appId, requestId = requestId, method = JsApiMethodType.SHOW_STORY_BOX)
