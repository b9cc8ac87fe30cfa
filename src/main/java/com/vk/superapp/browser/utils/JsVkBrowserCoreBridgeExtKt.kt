/*
 * Reports a failed OPEN_EXTERNAL_LINK call through the bridge, with no request id, attaching the
 * given map as JSON under state_description.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

fun JsVkBrowserCoreBridge.sendEventFailedWithState(
    error: VkAppsErrors.Client,
    stateDescription: Map<String, Any>
) {
    sendEventFailed(
        method = JsApiMethodType.OPEN_EXTERNAL_LINK,
        error = error,
        reqId = null,
        "state_description" to JSONObject(stateDescription),
    )
}
