/*
 * Declares how a JS local storage delegate is built from a bridge, a mini app storage, an optional
 * presenter and a lazy activity source, and supplies a stub implementation.
 */
package com.vk.superapp.local.storage.js.bridge.api.di

import androidx.fragment.app.FragmentActivity
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.local.storage.js.bridge.api.JsLocalStorageDelegate
import com.vk.superapp.local.storage.js.bridge.api.MiniAppLocalStorage

interface JsLocalStorageDelegateFactory {
    fun create(
        bridge: BaseJsBridge,
        localStorage: MiniAppLocalStorage,
        presenter: VkUiPresenter?,
        fragmentActivityProvider: () -> FragmentActivity,
    ): JsLocalStorageDelegate

    companion object {

        val STUB: JsLocalStorageDelegateFactory =
            object : JsLocalStorageDelegateFactory {
                // Only the bridge is passed on; localStorage, presenter and
                // fragmentActivityProvider are ignored, and the activity lambda is never invoked.
                override fun create(
                    bridge: BaseJsBridge,
                    localStorage: MiniAppLocalStorage,
                    presenter: VkUiPresenter?,
                    fragmentActivityProvider: () -> FragmentActivity,
                ): JsLocalStorageDelegate = JsLocalStorageDelegate.getStub(bridge)
            }
    }
}
