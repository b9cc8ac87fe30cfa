/*
 * Extends the inherited configuration with overview mode and a wide viewport, and turns zoom off,
 * so HTML pages fit the screen width.
 */
package com.vk.superapp.browser.ui.webview

import android.content.Context
import android.webkit.WebView
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool

internal class VkUiHtmlWebViewProvider(
    context: Context,
    isNested: Boolean,
    supportsNestedScroll: Boolean,
    webViewPool: VkWebViewPool,
) : VkUiDynamicWebViewProvider(context, isNested, supportsNestedScroll, webViewPool) {

    override fun configure(view: WebView) {
        // The base settings are applied first, and these then add to them.
        super.configure(view)
        view.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
        }
    }
}
