/*
 * Handles the page's request to show a story box. It parses the JSON parameters into story box
 * data tagged with the presenter's dialog id, app id and the request id. It first lets the
 * presenter's view handle the box; otherwise it asks the UI router to open it and ties the
 * returned subscription to the view's lifetime. Missing parameters, a failed open and JSON errors
 * are reported to the page as failures.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.story.WebStoryBox
import com.vk.superapp.bridges.dto.WebStoryBoxData
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.disposeOnDestroyOf
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class JsStoryBoxBridgeDelegate(
    private val bridge: JsVkBrowserCoreBridge,
) {

    internal fun delegateVKWebAppShowStoryBox(data: String?) {
        // Without a presenter the call returns without sending any event to the page.
        val presenter = bridge.presenter ?: return
        val type = JsApiMethodType.SHOW_STORY_BOX
        if (bridge.isAlreadyRunning(type)) return
        // A false result from onJsApiCalled stops the call here without a failure event from this
        // method.
        if (!bridge.onJsApiCalled(type, data)) return
        if (data == null) {
            bridge.sendEventFailed(type, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }
        try {
            val json = JSONObject(data)
            // optString does not throw when request_id is absent.
            val requestId = json.optString("request_id")
            val storyBox = WebStoryBox.parse(json)
            val sheetData = WebStoryBoxData(
                storyBox,
                presenter.dialogId,
                presenter.appId,
                requestId
            )
            // When the view handles the box itself, success is reported at once.
            if (presenter.view.tryHandleStoryBox(sheetData)) {
                bridge.sendEventSuccess(type, BaseWebBridge.createSuccessData())
            } else {
                val disposable = superappUiRouter.openStoryBox(json, sheetData)
                // Opening counts as done only if the router returned a disposable and it was bound
                // to the view's destruction.
                val ok = disposable != null && disposable.disposeOnDestroyOf(presenter.view) != null
                // Failure is reported only when the box could not be opened
                if (ok) {
                    // A throwing or absent analytics tracker is ignored.
                    runCatching { presenter.bridgeAnalytics?.trackBridgeEvent(type.fullName, null) }
                } else {
                    bridge.sendEventFailed(JsApiMethodType.SHOW_STORY_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                }
            }
        } catch (e: JSONException) {
            // Only JSON errors are caught here; other exceptions propagate to the caller.
            bridge.sendEventFailed(JsApiMethodType.SHOW_STORY_BOX, e)
        }
    }
}
