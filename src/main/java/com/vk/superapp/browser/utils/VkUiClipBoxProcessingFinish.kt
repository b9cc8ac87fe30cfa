/*
 * Clip event for one clip id and owner that is async terminal but not sync terminal; it maps to
 * JsApiEvent.CLIP_BOX_UPLOAD_FINISH.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiEvent

class VkUiClipBoxProcessingFinish(
    appId: Long,
    requestId: String,
    clipId: Int,
    clipOwnerId: Long
) : VkUiRxClipApiEvent(appId, requestId, clipId, clipOwnerId, true) {
    override val apiEvent = JsApiEvent.CLIP_BOX_UPLOAD_FINISH
}
