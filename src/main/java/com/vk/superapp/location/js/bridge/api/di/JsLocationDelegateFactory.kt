/*
 * Declares three ways to build a JsLocationDelegate, which differ in context type and extra
 * inputs. One takes analytics, the VK Pay one takes a plain Context, and the mini-app one takes a
 * permissions-dialog flag. The companion's stub implementation ignores every argument except the
 * bridge and returns a stub delegate, which reports each geodata call as an error event.
 */
package com.vk.superapp.location.js.bridge.api.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.superapp.base.js.bridge.AppBridgeAnalytic
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.location.js.bridge.api.JsLocationDelegate

interface JsLocationDelegateFactory {
    fun createBase(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        analytics: AppBridgeAnalytic?,
        contextProvider: () -> FragmentActivity
    ): JsLocationDelegate

    /**
     * Unlike the other two builders, bridge comes before presenter here, so positional calls must
     * follow this order.
     */
    fun createVkPay(
        bridge: BaseJsBridge,
        presenter: VkUiPresenter?,
        contextProvider: () -> Context
    ): JsLocationDelegate

    fun createMiniApp(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        hidePermissionsConfirmationDialog: Boolean,
        contextProvider: () -> FragmentActivity
    ): JsLocationDelegate

    companion object {
        private val stub = object : JsLocationDelegateFactory {
            override fun createBase(
                presenter: VkUiPresenter?,
                bridge: BaseJsBridge,
                analytics: AppBridgeAnalytic?,
                contextProvider: () -> FragmentActivity
            ): JsLocationDelegate = JsLocationDelegate.getStub(bridge)

            override fun createVkPay(
                bridge: BaseJsBridge,
                presenter: VkUiPresenter?,
                contextProvider: () -> Context
            ): JsLocationDelegate = JsLocationDelegate.getStub(bridge)

            override fun createMiniApp(
                presenter: VkUiPresenter?,
                bridge: BaseJsBridge,
                hidePermissionsConfirmationDialog: Boolean,
                contextProvider: () -> FragmentActivity
            ): JsLocationDelegate = JsLocationDelegate.getStub(bridge)
        }

        /**
         * Returns the one private stub instance, so repeated reads yield the same object.
         */
        val STUB: JsLocationDelegateFactory get() = stub
    }
}
