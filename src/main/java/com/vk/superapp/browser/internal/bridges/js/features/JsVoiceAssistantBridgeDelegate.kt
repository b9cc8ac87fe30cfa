/*
 * Handles the voice assistant perform-event call from a web app. It checks that the call may run
 * and parses the JSON payload, then decodes the optional Base64 event data. It builds a vk.me link
 * with both values URL-encoded and opens it through the superapp links bridge. After that it
 * tracks analytics and replies to the web app with success, or with failure on bad input or a
 * missing context.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.vk.core.extensions.getOptStringOrNull
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.bridges.getSuperappLinksBridge
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import org.json.JSONException
import org.json.JSONObject

internal class JsVoiceAssistantBridgeDelegate(private val bridge: JsVkBrowserCoreBridge) {

    internal fun delegateVKWebAppVoiceAssistantPerformEvent(data: String?) {
        val type = JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT
        // Returns without any reply when the method is already running or the bridge refuses the
        // call.
        if (bridge.isAlreadyRunning(type) || !bridge.onJsApiCalled(type, data)) return
        if (data == null) {
            bridge.sendEventFailed(type, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }

        try {
            val dataObj = JSONObject(data)
            val eventName = dataObj.getString("event_name")
            // Event data is optional. Invalid Base64 throws IllegalArgumentException, which the
            // last catch reports as a failure.
            val innerEventData = dataObj.getOptStringOrNull("event_data")?.let {
                String(Base64.decode(it, Base64.DEFAULT))
            }
            val eventDataUrlPiece = if (innerEventData != null) "&event_data=${Uri.encode(innerEventData)}" else ""
            val voiceEventUrl =
                "vk.me/marusia?event_name=${Uri.encode(eventName)}${eventDataUrlPiece}"
            // With no context the link cannot be opened, so the call fails.
            val context = bridge.context ?: run {
                bridge.sendEventFailed(type)
                return
            }
            getSuperappLinksBridge().apply {
                openLink(
                    context = context,
                    url = voiceEventUrl
                )
            }
            // Analytics errors are swallowed, so they cannot turn an opened link into a failure.
            runCatching {
                bridge.presenter?.bridgeAnalytics?.trackBridgeEvent(
                    type.fullName,
                    null,
                )
            }
            bridge.sendEventSuccess(
                JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT,
                BaseWebBridge.createSuccessData(),
            )
        } catch (error: JSONException) {
            bridge.sendEventFailed(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, error)
        } catch (error: IllegalArgumentException) {
            bridge.sendEventFailed(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT)
        }
    }

}
