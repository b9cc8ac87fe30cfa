// Stand-in for the VK SuperApp SDK's com.vk.superapp.vibration.js.bridge.api.JsVibrationDelegateStub (the maker's own SDK): with no
// vibration module wired, every haptics call is answered with an "unsupported platform" error.
package com.vk.superapp.vibration.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.JsMethod
import com.vk.superapp.base.js.bridge.ReportableStubDelegate
import com.vk.superapp.js.bridge.events.BaseEvent

class JsVibrationDelegateStub(
    override val bridge: BaseJsBridge,
) : ReportableStubDelegate(), JsVibrationDelegate {

    override val moduleLabel: String = "vibration"

    @JavascriptInterface
    override fun VKWebAppTapticImpactOccurred(data: String?) =
        refuse(JsVibrationMethods.methodVKWebAppTapticImpactOccurred(), data)

    @JavascriptInterface
    override fun VKWebAppTapticNotificationOccurred(data: String?) =
        refuse(JsVibrationMethods.methodVKWebAppTapticNotificationOccurred(), data)

    @JavascriptInterface
    override fun VKWebAppTapticSelectionChanged(data: String?) =
        refuse(JsVibrationMethods.methodVKWebAppTapticSelectionChanged(), data)

    private fun refuse(method: JsMethod, data: String?) {
        sendErrorEvent(
            method,
            JsBridgeParameterResult.failure<BaseEvent.Parameters>(UnsupportedOperationException(moduleLabel), data)
        )
    }
}
