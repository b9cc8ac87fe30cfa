/*
 * Clip event marked both sync and async terminal, carrying the failure details.
 */
package com.vk.superapp.browser.utils

class VkUiClipBoxFailed(
    appId: Long,
    requestId: String,
    val description: VkUiFailureInfo
) : VkUiRxClipEvent(appId, requestId, isAsyncTerminalEvent = true, isSyncTerminalEvent = true)
