/*
 * Factory exposed by JsCoreDelegateComponentImpl; each create call builds a new JsCoreDelegateImpl
 * from the given presenter, bridge, analytics, callback and token delegate.
 */
package com.vk.superapp.core.js.bridge.impl.di

import com.vk.superapp.base.js.bridge.AppBridgeAnalytic
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CoreBridgeDelegateCallback
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.delegate.LocalTokenDelegate
import com.vk.superapp.core.js.bridge.api.JsCoreDelegate
import com.vk.superapp.core.js.bridge.api.di.JsCoreDelegateFactory
import com.vk.superapp.core.js.bridge.impl.JsCoreDelegateImpl

internal class JsCoreDelegateFactoryImpl : JsCoreDelegateFactory {
    /**
     * The presenter, analytics and callback may be null and are forwarded as they are. Only the
     * bridge and localTokenDelegate are required, and nothing is checked or kept by this factory.
     */
    override fun create(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        analytics: AppBridgeAnalytic?,
        callback: CoreBridgeDelegateCallback?,
        localTokenDelegate: LocalTokenDelegate
    ): JsCoreDelegate =
        JsCoreDelegateImpl(
            presenter = presenter,
            bridge = bridge,
            analytics = analytics,
            callback = callback,
            localTokenDelegate = localTokenDelegate,
        )
}
