/*
 * Functional interface turning a config into a delegate, so a lambda can act as the factory.
 */
package com.vk.superapp.vkclient.js.bridge.api.di

import com.vk.superapp.vkclient.js.bridge.api.JsVkclientDelegate

fun interface JsVkclientDelegateFactory {
    fun create(config: JsVkclientDelegateConfig): JsVkclientDelegate

    companion object {
        /**
         * Uses only config.bridge and ignores the other config fields.
         */
        internal val STUB = JsVkclientDelegateFactory { config -> JsVkclientDelegate.getStub(config.bridge) }
    }
}
