/*
 * Builds a JsCommonDelegate from a config; the internal stub ignores every config field except the
 * bridge, which it hands to JsCommonDelegate.getStub.
 */
package com.vk.superapp.common.js.bridge.api.di

import com.vk.superapp.common.js.bridge.api.JsCommonDelegate

interface JsCommonDelegateFactory {

    fun create(
        config: JsCommonDelegateConfig
    ): JsCommonDelegate

    companion object {
        internal val STUB: JsCommonDelegateFactory = object : JsCommonDelegateFactory {
            override fun create(config: JsCommonDelegateConfig): JsCommonDelegate {
                return JsCommonDelegate.getStub(config.bridge)
            }
        }
    }
}
