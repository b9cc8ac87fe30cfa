/*
 * Chooses a nested-scrolling WebView when the screen is nested or supports nested scroll, and
 * otherwise falls back to the default provider. It also reports its cache directory as a canonical
 * path.
 */
package com.vk.superapp.browser.ui.webview

import android.content.Context
import android.webkit.WebView
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.ui.VkNestedVerticalWebView
import java.io.File
import java.io.IOException

internal open class VkUiDynamicWebViewProvider(
    private val context: Context,
    private val isNested: Boolean,
    private val supportsNestedScroll: Boolean,
    private val webViewPool: VkWebViewPool,
) : VkUiDefaultWebViewProvider(context, webViewPool) {

    override fun create(): WebView? {
        // Either flag is enough to get a nested view. This path skips setupView, which only the
        // default path applies. Pool exceptions are logged and yield null.
        if (isNested || supportsNestedScroll) {
            return try {
                webViewPool.get(context, VkNestedVerticalWebView::class)
            } catch (e: Exception) {
                WebLogger.e(e)
                null
            }
        }

        return super.create()
    }

    @Throws(IOException::class)
    override fun cachePath(): String? {
        // canonicalPath resolves the path through the file system and can throw IOException, hence
        // @Throws.
        return dynamicCacheDir.canonicalPath
    }

    companion object {
        private val dynamicCacheDir = File(SuperappBrowserCore.externalDirectory, "/cache/vkapps")
    }
}
