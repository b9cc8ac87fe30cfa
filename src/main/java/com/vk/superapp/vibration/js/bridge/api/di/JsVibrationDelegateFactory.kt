/*
 * Declares how a vibration delegate is built from a JS bridge, an optional presenter and a Context
 * supplier. Implementations decide whether and when to call the supplier.
 */
package com.vk.superapp.vibration.js.bridge.api.di

import android.content.Context
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.vibration.js.bridge.api.JsVibrationDelegate

interface JsVibrationDelegateFactory {
    fun create(
        bridge: BaseJsBridge,
        presenter: VkUiPresenter?,
        contextProvider: () -> Context
    ): JsVibrationDelegate

    companion object {
        /**
         * Ignores the presenter and never calls contextProvider. It only passes the bridge to
         * JsVibrationDelegate.getStub.
         */
        val STUB: JsVibrationDelegateFactory = object : JsVibrationDelegateFactory {
            override fun create(
                bridge: BaseJsBridge,
                presenter: VkUiPresenter?,
                contextProvider: () -> Context
            ): JsVibrationDelegate = JsVibrationDelegate.getStub(bridge)
        }
    }
}
