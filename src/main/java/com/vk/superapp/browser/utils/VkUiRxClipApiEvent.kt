/*
 * Clip event tied to a clip id and owner whose sync terminal flag is always false; subclasses
 * choose the async terminal flag and the JsApiEvent.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiEvent

sealed class VkUiRxClipApiEvent(
    appId: Long,
    requestId: String,
    val clipId: Int,
    val clipOwnerId: Long,
    asyncTerminal: Boolean
) : VkUiRxClipEvent(appId, requestId, false, asyncTerminal) {
    abstract val apiEvent: JsApiEvent
}
