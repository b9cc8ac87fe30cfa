/*
 * Forwards call state changes to the page through the bridge most recently given to updateBridge.
 * A successful start keeps that bridge for later events. Failure, finish-for-all and leaving each
 * report once and then clear it, so later callbacks are dropped until updateBridge is called
 * again.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal object CallCallbackListener : SuperappUiRouterBridge.CallStateChangeCallback {

    private var currentBridge: JsVkBrowserCoreBridge? = null
    /**
     * One shared payload object is sent for both the finish and the leave events.
     */
    private val reasonPayload = JSONObject().apply {
        put("reason", "general")
    }

    fun updateBridge(bridge: JsVkBrowserCoreBridge) {
        currentBridge = bridge
    }

    override fun onStartCall() {
        // Picture-in-picture is exited only when the bridge has a context.
        currentBridge?.context?.run(superappUiRouter::exitPipMode)
        currentBridge?.sendEventSuccess(JsApiMethodType.CALL_JOIN, JSONObject().apply {
            put("result", true)
        })
    }

    override fun onFailStartCall() {
        currentBridge?.sendEventFailed(JsApiMethodType.CALL_JOIN, VkAppsErrors.Client.ACCESS_DENIED)
        currentBridge = null
    }

    override fun onFinishCallForAll() {
        currentBridge?.sendEventData(JsApiEvent.CALL_FINISHED, reasonPayload)
        currentBridge = null
    }

    override fun onLeftCall() {
        currentBridge?.sendEventData(JsApiEvent.CALL_LEFT, reasonPayload)
        currentBridge = null
    }
}
