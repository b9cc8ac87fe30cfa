/*
 * Defines how a JsCoreDelegate is created for a bridge from an optional presenter, analytics and
 * callback plus a local token delegate. It also provides a STUB factory, which the stub
 * JsCoreDelegateComponent exposes.
 */
package com.vk.superapp.core.js.bridge.api.di

import com.vk.superapp.base.js.bridge.AppBridgeAnalytic
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CoreBridgeDelegateCallback
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.delegate.LocalTokenDelegate
import com.vk.superapp.core.js.bridge.api.JsCoreDelegate

interface JsCoreDelegateFactory {

    /**
     * Presenter, analytics and callback may be null, but bridge and localTokenDelegate are
     * required.
     */
    fun create(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        analytics: AppBridgeAnalytic?,
        callback: CoreBridgeDelegateCallback?,
        localTokenDelegate: LocalTokenDelegate,
    ): JsCoreDelegate

    companion object {
        val STUB: JsCoreDelegateFactory = object : JsCoreDelegateFactory {
            // The result depends only on bridge, through JsCoreDelegate.getStub, and the other
            // arguments are not passed on.
            override fun create(
                presenter: VkUiPresenter?,
                bridge: BaseJsBridge,
                analytics: AppBridgeAnalytic?,
                callback: CoreBridgeDelegateCallback?,
                localTokenDelegate: LocalTokenDelegate,
            ): JsCoreDelegate = JsCoreDelegate.getStub(bridge)
        }
    }
}
