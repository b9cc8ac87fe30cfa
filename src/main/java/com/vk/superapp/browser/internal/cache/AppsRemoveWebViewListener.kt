/*
 * Hands the WebView of a dropped or replaced cache entry back to the pool after detaching the
 * entry's JavaScript interface. A replaced entry releases only when the new entry holds a
 * different WebView instance, and a null WebView is ignored.
 */
package com.vk.superapp.browser.internal.cache

import android.webkit.WebView
import com.vk.superapp.browser.internal.cache.contract.AppsCacheChangeListener
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import com.vk.superapp.core.utils.ThreadUtils

/**
 * Releases the [WebView] of removed or replaced cache entries back to the [VkWebViewPool].
 *
 * **Warning!** Strict instance binding!
 */
internal open class AppsRemoveWebViewListener(
    private val webViewPool: VkWebViewPool
) : AppsCacheChangeListener {

    override fun onUpdate(appId: Long, oldEntry: AppCache, newEntry: AppCache) {
        if (oldEntry.webView !== newEntry.webView) {
            releaseWebView(oldEntry.webView, oldEntry.js.name)
        }
    }

    override fun onRemove(appId: Long, removedEntry: AppCache) {
        releaseWebView(removedEntry.webView, removedEntry.js.name)
    }

    private fun releaseWebView(webView: WebView?, jsName: String) {
        if (webView == null) return
        ThreadUtils.runUiThread {
            // The interface is removed before pooling so a reused WebView no longer exposes it.
            webView.removeJavascriptInterface(jsName)
            webViewPool.release(webView)
        }
    }
}
