/*
 * Declares how a JsAdsDelegate is built from a presenter, a bridge, an ads callback and a lazy
 * source of Context. It also supplies a stub that ignores every input except the bridge.
 */
package com.vk.superapp.ads.js.bridge.api.di

import android.content.Context
import com.vk.superapp.ads.js.bridge.api.AdActionsCallback
import com.vk.superapp.ads.js.bridge.api.JsAdsDelegate
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter

interface JsAdsDelegateFactory {

    /**
     * The presenter may be null. The Context arrives as a lambda, so an implementation can obtain
     * it when needed.
     */
    fun create(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        adActionsCallback: AdActionsCallback,
        contextProvider: () -> Context,
    ): JsAdsDelegate

    companion object {
        val STUB: JsAdsDelegateFactory = object : JsAdsDelegateFactory {
            override fun create(
                presenter: VkUiPresenter?,
                bridge: BaseJsBridge,
                adActionsCallback: AdActionsCallback,
                contextProvider: () -> Context
            ): JsAdsDelegate {
                // Only the bridge is passed on, while the presenter, callback and context provider
                // are dropped.
                return JsAdsDelegate.getStub(bridge)
            }
        }
    }
}
