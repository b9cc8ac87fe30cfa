/*
 * Builds permission delegates from analytics, a lazy context source and the JS bridge. The
 * companion STUB is the fallback implementation.
 */
package com.vk.superapp.permission.js.bridge.api.di

import android.content.Context
import com.vk.superapp.base.js.bridge.AppBridgeAnalytic
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.permission.js.bridge.api.JsPermissionDelegate

interface JsPermissionDelegateFactory {
    fun create(
        appBridgeAnalytic: AppBridgeAnalytic?,
        contextProvider: () -> Context,
        bridge: BaseJsBridge
    ): JsPermissionDelegate

    companion object {
        val STUB: JsPermissionDelegateFactory = object : JsPermissionDelegateFactory {
            override fun create(
                appBridgeAnalytic: AppBridgeAnalytic?,
                contextProvider: () -> Context,
                bridge: BaseJsBridge
            ): JsPermissionDelegate {
                // Analytics and context are ignored, so the result depends only on the bridge, and
                // its one handler passes calls to sendErrorEvent.
                return JsPermissionDelegate.getStub(bridge)
            }
        }
    }
}
