/*
 * Gives the WebView its JS interface. Each get() builds a new JsVkBrowserBridge around the same
 * presenter and exposes it to page scripts under the name "AndroidBridge".
 */
package com.vk.superapp.browser.internal.bridges.provider

import com.vk.superapp.browser.internal.bridges.VkJsInterfaceProvider
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter

internal class JsBrowserProvider(
    private val presenter: VkUiBrowserPresenter
) : VkJsInterfaceProvider {

    override fun get(): JavascriptInterface =
        JavascriptInterface(name = "AndroidBridge", bridge = JsVkBrowserBridge(presenter))
}
