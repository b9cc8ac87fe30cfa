/*
 * Routes link navigation for a web view hosting VK Pay: URLs whose host contains "vkpay" stay in
 * the current web view, and every other URL goes to VkBrowserUtils to open in an app or through
 * the links bridge. All other behaviour comes from VkBrowserOnWebCallback, which receives the
 * constructor arguments unchanged.
 */
package com.vk.superapp.browser.ui.callback

import android.net.Uri
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.browser.internal.ui.identity.VkIdentityController
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.browser.utils.VkBrowserUtils
import com.vk.superapp.core.perf.BrowserPerfState

open class VKPayCallback(
    fragment: VkBrowserFragment,
    presenter: VkUiPresenter,
    identityController: VkIdentityController,
    perfStateProvider: () -> BrowserPerfState,
    browserViewProvider: () -> VkBrowserView,
    browserProvider: () -> VkBrowser,
) : VkBrowserOnWebCallback(
    fragment,
    presenter,
    identityController,
    perfStateProvider,
    browserViewProvider,
    browserProvider
) {
    override fun onWebShouldOverrideUrlLoading(url: String): Boolean {
        // A URL with no host gives null, which fails the check below, so that link is opened
        // outside the web view.
        val host = Uri.parse(url).host
        // Return false if we need to open the link in the current webview
        return if (host?.contains("vkpay") == true) {
            false
        } else {
            VkBrowserUtils.openLinkInAppOrBridge(
                fragment.requireContext(),
                superappLinksBridge,
                url
            )
            true
        }
    }
}
