/*
 * Merges the vibration bridge and refreshable-presenter contracts into one delegate type, and
 * getStub wraps a given bridge in JsVibrationDelegateStub.
 */
package com.vk.superapp.vibration.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate

interface JsVibrationDelegate : JsVibrationBridge, RefreshablePresenterDelegate {

    companion object {
        fun getStub(bridge: BaseJsBridge): JsVibrationDelegate {
            return JsVibrationDelegateStub(bridge)
        }
    }
}
