/*
 * Handles device-related JS bridge calls for notifications and the flashlight. Each call proceeds
 * only when bridge.onJsApiCalled returns true, then forwards to the presenter's view. Failures are
 * answered through sendEventFailed with a client error code chosen for each case.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONObject

internal open class JsDeviceDelegate(protected open val bridge: JsVkBrowserCoreBridge) {

    fun delegateVKWebAppAllowNotifications(data: String?) {
        if (!bridge.onJsApiCalled(JsApiMethodType.ALLOW_NOTIFICATIONS, data)) return
        // The view call is posted to the UI thread, as in the deny handler below.
        ThreadUtils.runUiThread {
            bridge.presenter?.view?.requestNotifications()
        }
    }

    fun delegateVKWebAppDenyNotifications(data: String?) {
        if (!bridge.onJsApiCalled(JsApiMethodType.DENY_NOTIFICATIONS, data)) return
        ThreadUtils.runUiThread {
            bridge.presenter?.view?.denyNotifications()
        }
    }

    fun delegateVKWebAppFlashGetInfo(data: String?) {
        if (!bridge.onJsApiCalled(JsApiMethodType.FLASH_GET_INFO, data)) return
        try {
            // Any throwable from the view is reported as UNSUPPORTED_PLATFORM.
            bridge.presenter?.view?.getFlashlightInfo()
        } catch (t: Throwable) {
            bridge.sendEventFailed(
                JsApiMethodType.FLASH_GET_INFO,
                VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
        }
    }

    fun delegateVKWebAppFlashSetLevel(data: String?) {
        val method = JsApiMethodType.FLASH_SET_LEVEL
        if (!bridge.onJsApiCalled(method, data)) return
        try {
            val json = JSONObject(data)
            if (!json.has("level")) {
                bridge.sendEventFailed(
                    JsApiMethodType.FLASH_SET_LEVEL,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
                return
            }
            // Only on and off are supported: any level above zero enables the light, so 0.3 turns
            // it on, and 0 or a negative value turns it off.
            val enable = json.getDouble("level") > 0.0
            // The lambda answers NO_PERMISSIONS whenever the view invokes it.
            bridge.presenter?.view?.enableFlashlight(enable, true) {
                bridge.sendEventFailed(
                    JsApiMethodType.FLASH_SET_LEVEL,
                    VkAppsErrors.Client.NO_PERMISSIONS
                )
            }
        } catch (t: Throwable) {
            // Malformed JSON, a non-numeric level or a throwable from the view all end here as
            // UNSUPPORTED_PLATFORM.
            bridge.sendEventFailed(
                JsApiMethodType.FLASH_SET_LEVEL,
                VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
        }
    }
}
