/*
 * Connects the web app's show-clip-box call to the native clip box and reports the box's outcome
 * back to the web app. delegateVKWebAppShowClipBox checks the call and subscribes once to clip
 * events on the shared rx bus. It then opens the box through the UI router and marks the call in
 * progress. handleEvents filters those events by app and updates the in-progress flag and the
 * approved set. It then sends each event to the web app as a failure, a success or event data for
 * its request id.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.annotation.SuppressLint
import com.vk.superapp.api.dto.clips.WebClipBox
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.utils.disposeOnDestroyOf
import com.vk.superapp.browser.utils.VkUiClipBoxFailed
import com.vk.superapp.browser.utils.VkUiClipBoxResult
import com.vk.superapp.browser.utils.VkUiRequestFailure
import com.vk.superapp.browser.utils.VkUiRxClipApiEvent
import com.vk.superapp.browser.utils.VkUiRxClipEvent
import com.vk.superapp.browser.utils.VkUiUploadFailure
import com.vk.superapp.browser.utils.VkUiUploadFailureType
import com.vk.superapp.browser.utils.vkUiRxBus
import com.vk.superapp.core.errors.VkAppsErrors.Client
import org.json.JSONException
import org.json.JSONObject

internal class JsClipBoxBridgeDelegate(private val bridge: JsVkBrowserCoreBridge) {
    /**
     * Holds appId and requestId pairs. A pair is added on a sync terminal event and removed on an
     * async terminal event. While it is present, a DELETED upload failure for the current app is
     * dropped.
     */
    val approvedUploads = hashSetOf<Pair<Long, String>>()
    /**
     * Set after the first subscription so later calls do not subscribe to the bus again.
     */
    var eventsAreHandled = false
    /**
     * Blocks a new show-clip-box call while a box is open. It is set once the router returns a
     * subscription and cleared by a sync terminal event.
     */
    var inProgress = false

    @SuppressLint("CheckResult")
    private fun subscribeToEvents(presenter: VkUiBrowserPresenter) {
        if (!eventsAreHandled) {
            vkUiRxBus.events
                .ofType(VkUiRxClipEvent::class.java)
                .subscribe(::handleEvents)
                .disposeOnDestroyOf(presenter.view)
            eventsAreHandled = true
        }
    }

    private fun handleEvents(event: VkUiRxClipEvent) {
        // If there is no presenter, all events pass. Events for other apps are dropped.
        bridge.presenter?.let {
            if (event.appId != it.appId) return
            // For the current app a deleted upload passes through only while it is not approved yet
            if (event is VkUiClipBoxFailed) {
                val description = event.description
                if (description is VkUiUploadFailure
                    && description.type == VkUiUploadFailureType.DELETED
                    && approvedUploads.contains(event.appId to event.requestId)
                ) {
                    return
                }
            }
        }
        // The two terminal checks are independent. An event that is both adds its pair and then
        // removes it, so the set ends unchanged.
        if (event.isSyncTerminalEvent) {
            inProgress = false
            approvedUploads.add(event.appId to event.requestId)
        }
        if (event.isAsyncTerminalEvent) {
            approvedUploads.remove(event.appId to event.requestId)
        }
        when (event) {
            is VkUiClipBoxFailed -> {
                // Events with an empty request id still update the flag and set above, but nothing
                // is sent to the web app.
                if (event.requestId.isNotEmpty()) {
                    val description = event.description
                    // For example, a cancelled or deleted upload becomes USER_DENIED with no
                    // message, and a request failure becomes INVALID_PARAMS with its text.
                    val (client, message) = when (description) {
                        is VkUiRequestFailure -> Client.INVALID_PARAMS to description.toString()
                        is VkUiUploadFailure -> when (description.type) {
                            VkUiUploadFailureType.CANCELLED,
                            VkUiUploadFailureType.DELETED -> Client.USER_DENIED to null
                            VkUiUploadFailureType.ERROR -> Client.UNKNOWN_ERROR to null
                        }
                    }
                    bridge.sendEventFailed(JsApiMethodType.SHOW_CLIP_BOX, client, message, null, event.requestId)
                }
            }
            is VkUiClipBoxResult -> {
                if (event.requestId.isNotEmpty()) {
                    bridge.sendEventSuccess(JsApiMethodType.SHOW_CLIP_BOX, BaseWebBridge.createSuccessData(), requestId = event.requestId)
                }
            }
            is VkUiRxClipApiEvent -> {
                if (event.requestId.isNotEmpty()) {
                    // When the bridge's current request id for this method differs from the
                    // event's, the method is registered again with a payload carrying only the
                    // event's id before the data is emitted.
                    if (bridge.getRequestId(JsApiMethodType.SHOW_CLIP_BOX) != event.requestId) {
                        bridge.onJsApiCalled(
                            JsApiMethodType.SHOW_CLIP_BOX,
                            JSONObject().put("request_id", event.requestId).toString()
                        )
                    }
                    bridge.emitEventData(
                        JsApiMethodType.SHOW_CLIP_BOX,
                        event.apiEvent.fullName,
                        JSONObject().put("clip_id", event.clipId).put("clip_owner_id", event.clipOwnerId)
                    )
                }
            }
        }
    }

    internal fun delegateVKWebAppShowClipBox(data: String?) {
        bridge.presenter?.let { presenter ->
            subscribeToEvents(presenter)
            // A repeat call while a box is open returns without sending any reply.
            if (inProgress) return
            // The request is handled further only when onJsApiCalled returns true.
            if (bridge.onJsApiCalled(JsApiMethodType.SHOW_CLIP_BOX, data)) {
                if (data == null) {
                    bridge.sendEventFailed(JsApiMethodType.SHOW_CLIP_BOX, Client.MISSING_PARAMS)
                    return
                }
                try {
                    val json = JSONObject(data)
                    val requestId = json.optString("request_id")
                    val params = WebClipBox.parse(json)
                    val subscription = superappUiRouter.openClipBox(params, presenter.appId, requestId)
                    // The box counts as open only if the router returns a subscription and binding
                    // it to the view's lifetime returns non-null. Otherwise the call fails as
                    // UNSUPPORTED_PLATFORM.
                    if (subscription != null && subscription.disposeOnDestroyOf(presenter.view) != null) {
                        // The call is marked in progress once the box is open. Tracking failures
                        // are ignored.
                        presenter.runCatching {
                            bridgeAnalytics?.trackBridgeEvent(JsApiMethodType.SHOW_CLIP_BOX.fullName, null)
                        }
                        inProgress = true
                        return
                    }
                    bridge.sendEventFailed(JsApiMethodType.SHOW_CLIP_BOX, Client.UNSUPPORTED_PLATFORM)
                } catch (err: JSONException) {
                    // Malformed JSON data, or a JSONException thrown while parsing the parameters,
                    // is reported with the exception itself.
                    bridge.sendEventFailed(JsApiMethodType.SHOW_CLIP_BOX, err)
                }
            }
        }
    }
}
