// Stand-in for the maker's SuperApp SDK clip-box event com.vk.superapp.browser.utils.VkUiClipBoxResult, from its caller
// (JsClipBoxBridgeDelegate) and its siblings: the clip box was accepted, which ends the sync flow of the request (the
// upload steps that follow, VkUiRxClipApiEvent, end the async one).
package com.vk.superapp.browser.utils

class VkUiClipBoxResult(
    appId: Long,
    requestId: String,
) : VkUiRxClipEvent(appId, requestId, isSyncTerminalEvent = true, isAsyncTerminalEvent = false)
