/*
 * Defines how a JS health delegate is built from a bridge, an optional presenter and an activity
 * provider that is called when needed. The stub implementation ignores all three arguments and
 * returns the stub delegate.
 */
package com.vk.superapp.health.js.bridge.api.di

import androidx.fragment.app.FragmentActivity
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.health.js.bridge.api.JsHealthDelegate

interface JsHealthDelegateFactory {

    fun create(
        bridge: BaseJsBridge,
        presenter: VkUiPresenter?,
        fragmentActivityProvider: () -> FragmentActivity?,
    ): JsHealthDelegate

    companion object {

        private val STUB_INSTANCE = object : JsHealthDelegateFactory {

            override fun create(
                bridge: BaseJsBridge,
                presenter: VkUiPresenter?,
                fragmentActivityProvider: () -> FragmentActivity?,
            ): JsHealthDelegate = JsHealthDelegate.STUB

        }

        /**
         * Returns the same private instance on every read instead of creating a new object each
         * time.
         */
        val STUB: JsHealthDelegateFactory
            get() = STUB_INSTANCE
    }

}
