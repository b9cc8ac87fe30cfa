// Stand-in for the VK SuperApp SDK's com.vk.superapp.vibration.js.bridge.api.JsVibrationBridge (the maker's own SDK): the page-facing
// haptics calls, one per method JsVibrationMethods names; each receives the page's raw JSON.
package com.vk.superapp.vibration.js.bridge.api

import android.webkit.JavascriptInterface

interface JsVibrationBridge {

    @JavascriptInterface
    fun VKWebAppTapticImpactOccurred(data: String?)

    @JavascriptInterface
    fun VKWebAppTapticNotificationOccurred(data: String?)

    @JavascriptInterface
    fun VKWebAppTapticSelectionChanged(data: String?)
}
