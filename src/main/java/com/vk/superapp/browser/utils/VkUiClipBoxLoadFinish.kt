/*
 * Clip event for one clip id and owner that is neither sync nor async terminal; it maps to
 * JsApiEvent.CLIP_BOX_LOAD_PROCESSING.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiEvent

class VkUiClipBoxLoadFinish(
    appId: Long,
    requestId: String,
    clipId: Int,
    clipOwnerId: Long
) : VkUiRxClipApiEvent(appId, requestId, clipId, clipOwnerId, false) {
    override val apiEvent = JsApiEvent.CLIP_BOX_LOAD_PROCESSING
}
