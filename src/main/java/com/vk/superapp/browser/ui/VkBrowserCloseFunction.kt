/*
 * Adapts a VkBrowserActivity into a function value: invoking it with close data forwards that data
 * to the activity's onClose.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.base.js.bridge.data.VkUiCloseData

private class VkBrowserCloseFunction(private val activity: VkBrowserActivity) : (VkUiCloseData) -> Unit {

    fun dispatchClose(closeData: VkUiCloseData) {
        activity.onClose(closeData)
    }

    override fun invoke(closeData: VkUiCloseData) {
        dispatchClose(closeData)
    }
}
