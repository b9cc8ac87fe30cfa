/*
 * Sends core delegate calls to the browser bridge: fullscreen and init go to its nullable
 * callback, and config updates go to the bridge itself.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.base.js.bridge.CoreBridgeDelegateCallback

internal class CoreBridgeCallback(private val bridge: JsVkBrowserBridge) : CoreBridgeDelegateCallback {

    override fun setFullscreenMode(useFullscreenMode: Boolean) {
        // If the bridge's callback is null, nothing happens.
        bridge.callback?.setFullscreenMode(useFullscreenMode)
    }

    override fun needUpdateConfig() {
        bridge.updateConfig()
    }

    override fun onWebAppInit() {
        // Init is always reported with true.
        bridge.callback?.onWebAppInit(true)
    }
}
