/*
 * Joins the geodata bridge with refreshable presenter handling. getStub wraps a bridge in a
 * JsLocationDelegateStub.
 */
package com.vk.superapp.location.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate

interface JsLocationDelegate : JsLocationBridge, RefreshablePresenterDelegate {

    companion object {
        fun getStub(bridge: BaseJsBridge): JsLocationDelegate = JsLocationDelegateStub(bridge)
    }

}
