/*
 * Permission delegate contract; getStub binds a bridge to the stub implementation.
 */
package com.vk.superapp.permission.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge

interface JsPermissionDelegate : JsPermissionBridge {
    companion object {
        fun getStub(bridge: BaseJsBridge): JsPermissionDelegate {
            return JsPermissionDelegateStub(bridge)
        }
    }
}
