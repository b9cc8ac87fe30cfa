/*
 * Clip event base carrying app, request id and separate sync and async terminal flags.
 */
package com.vk.superapp.browser.utils

sealed class VkUiRxClipEvent(
    val appId: Long,
    val requestId: String,
    val isSyncTerminalEvent: Boolean,
    val isAsyncTerminalEvent: Boolean
) : VkUiRxEvent()
