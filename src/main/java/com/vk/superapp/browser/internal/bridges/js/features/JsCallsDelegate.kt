/*
 * Routes a mini app's call requests (start, join, status) to the superapp API and UI router, and
 * answers each one through the core bridge with a success or failure event. Each entry point first
 * lets the bridge accept the call, then requires the current app to allow calls, otherwise failing
 * with UNSUPPORTED_PLATFORM. refresh swaps in a new presenter and bridge and re-points the shared
 * CallCallbackListener. After release clears the presenter, start and status fail that check, and
 * join returns without replying. Start and join finish later, through an API subscription and a
 * dialog callback.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.api.generated.apps.dto.AppsStartCallResponseDto
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the call related methods of the VK Web App JS bridge.
 */
internal class JsCallsDelegate(
    bridge: JsVkBrowserCoreBridge,
    presenter: VkUiBrowserPresenter?
) {
    /**
     * All replies go through this bridge, so refresh must replace it before new requests arrive.
     */
    private var coreBridge: JsVkBrowserCoreBridge = bridge
    private var browserPresenter: VkUiBrowserPresenter? = presenter

    fun refresh(presenter: VkUiBrowserPresenter, bridge: JsVkBrowserCoreBridge) {
        // The listener is shared, so it is re-pointed first to send callbacks from an ongoing join
        // to the new bridge.
        CallCallbackListener.updateBridge(bridge)
        this.browserPresenter = presenter
        this.coreBridge = bridge
    }

    fun release() {
        browserPresenter = null
    }

    fun VKWebAppCallStart(data: String?) {
        val method = JsApiMethodType.CALL_START
        // When the bridge rejects the call, nothing more is done here.
        if (!coreBridge.onJsApiCalled(method, data)) return
        if (browserPresenter?.optionalApp()?.isCallsAvailable != true) {
            coreBridge.sendEventFailed(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }

        try {
            val view = browserPresenter?.view
            val appId = browserPresenter?.appId
            // If the view or appId is missing, no event is sent back at all.
            if (view != null && appId != null) {
                superappApi.app.startAppCall(appId)
                    .subscribe(
                        { onStartCallSuccess(it) },
                        { onStartCallFailure(it) }
                    )
            }
        } catch (e: JSONException) {
            coreBridge.sendEventFailed(JsApiMethodType.CALL_START, e)
        }
    }

    private fun onStartCallSuccess(response: AppsStartCallResponseDto) {
        // The reply carries the join link from the API together with result=true.
        val jsonResponse = JSONObject().apply {
            put("join_link", response.joinLink)
            put("result", true)
        }

        coreBridge.sendEventSuccess(JsApiMethodType.CALL_START, jsonResponse)
    }

    private fun onStartCallFailure(t: Throwable) {
        coreBridge.sendEventFailed(JsApiMethodType.CALL_START, t)
    }

    fun VKWebAppCallJoin(data: String?) {
        // The shared listener is pointed at this bridge so that callbacks from the joined call
        // reach the current page.
        CallCallbackListener.updateBridge(coreBridge)
        // The app id also serves as the conversation id; without one the method returns before
        // sending any event.
        val conversationId = browserPresenter?.appId ?: return
        val method = JsApiMethodType.CALL_JOIN
        if (!coreBridge.onJsApiCalled(method, data)) return
        if (browserPresenter?.optionalApp()?.isCallsAvailable != true) {
            coreBridge.sendEventFailed(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }

        val joinLink = try {
            // A null data gives a null link, and optString gives "" when the key is absent, so
            // both lead to MISSING_PARAMS below.
            data?.let(::JSONObject)?.optString("join_link")
        } catch (e: JSONException) {
            coreBridge.sendEventFailed(method, e)
            return
        }
        if (joinLink.isNullOrEmpty()) {
            coreBridge.sendEventFailed(method, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }
        // Only one call can be active at a time
        if (superappUiRouter.isCallActive()) {
            // Only one call may run at a time, so an active call fails the request without opening
            // the dialog.
            coreBridge.sendEventFailed(method, VkAppsErrors.Client.CUSTOM_ERROR)
        } else {
            // The result is sent later, when the user accepts or declines the dialog.
            superappUiRouter.showJoinCallDialog(
                { joinCallFromDialog(conversationId, joinLink) },
                { onJoinCallDeclined() }
            )
        }
    }

    private fun joinCallFromDialog(conversationId: Long, joinLink: String) {
        superappUiRouter.joinCall(conversationId, joinLink, CallCallbackListener)
    }

    private fun onJoinCallDeclined() {
        coreBridge.sendEventFailed(JsApiMethodType.CALL_JOIN, VkAppsErrors.Client.USER_DENIED)
    }

    fun VKWebAppCallGetStatus(data: String?) {
        CallCallbackListener.updateBridge(coreBridge)
        val method = JsApiMethodType.CALL_GET_STATUS
        if (!coreBridge.onJsApiCalled(method, data)) return
        if (browserPresenter?.optionalApp()?.isCallsAvailable == true) {
            browserPresenter?.let { presenter ->
                val responseData = JSONObject().apply {
                    // is_active reports whether this app's own call is active, not whether any
                    // call is running.
                    put("is_active", superappUiRouter.isMiniAppCallActive(presenter.appId))
                    put("result", true)
                }
                coreBridge.sendEventSuccess(method, responseData)
            }
        } else {
            coreBridge.sendEventFailed(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
        }
    }
}
