/*
 * Creates analytics delegates for a web view bridge. The presenter may be null, and the analytics
 * bridge is null when callers omit it. The stub implementation ignores both and builds a stub
 * delegate from the bridge alone, and STUB returns that same instance on every access.
 */
package com.vk.superapp.analytics.js.bridge.api.di

import com.vk.superapp.analytics.js.bridge.api.JsAnalyticsDelegate
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.bridges.SuperappAnalyticsBridge

interface JsAnalyticsDelegateFactory {

    fun create(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        analytics: SuperappAnalyticsBridge? = null
    ): JsAnalyticsDelegate

    companion object {

        private val stub = object : JsAnalyticsDelegateFactory {
            override fun create(
                presenter: VkUiPresenter?,
                bridge: BaseJsBridge,
                analytics: SuperappAnalyticsBridge?
            ): JsAnalyticsDelegate = JsAnalyticsDelegate.getStub(bridge)
        }

        val STUB: JsAnalyticsDelegateFactory
            get() = stub
    }
}
