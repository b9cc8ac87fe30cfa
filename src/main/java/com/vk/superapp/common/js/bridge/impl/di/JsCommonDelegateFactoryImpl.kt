/*
 * Turns a JsCommonDelegateConfig into a JsCommonDelegateImpl by passing its presenter, bridge,
 * host and context providers and callback through unchanged. The factory holds no state, so each
 * create call constructs a new delegate.
 */
package com.vk.superapp.common.js.bridge.impl.di

import com.vk.superapp.common.js.bridge.api.JsCommonDelegate
import com.vk.superapp.common.js.bridge.api.di.JsCommonDelegateConfig
import com.vk.superapp.common.js.bridge.api.di.JsCommonDelegateFactory

import com.vk.superapp.common.js.bridge.impl.JsCommonDelegateImpl

internal class JsCommonDelegateFactoryImpl : JsCommonDelegateFactory {

    override fun create(config: JsCommonDelegateConfig): JsCommonDelegate {
        // Named arguments keep each config field bound to the matching constructor parameter, even
        // though several of them are providers.
        return JsCommonDelegateImpl(
            presenter = config.presenter,
            bridge = config.bridge,
            hostProvider = config.hostProvider,
            contextProvider = config.contextProvider,
            callback = config.callback,
        )
    }

}
