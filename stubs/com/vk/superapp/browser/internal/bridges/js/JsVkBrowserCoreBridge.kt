// Stand-in for the maker's SuperApp SDK core mini-app JS bridge (com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge), from its
// callers: the page's presenter, and the WebView the answers go to once attachWebView has been called.
package com.vk.superapp.browser.internal.bridges.js

import android.content.Context
import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import java.lang.ref.WeakReference

open class JsVkBrowserCoreBridge internal constructor(internal open val presenter: VkUiBrowserPresenter?) : BaseWebBridge() {

    private var webViewRef: WeakReference<WebView>? = null

    /** The WebView of the page this bridge answers. */
    val webView: WebView? get() = webViewRef?.get()

    val context: Context? get() = webView?.context

    fun attachWebView(webView: WebView) {
        webViewRef = WeakReference(webView)
    }

    override fun runJs(js: String) {
        val view = webView ?: return
        view.post { view.evaluateJavascript(js, null) }
    }

    override fun release() {
        super.release()
        webViewRef = null
    }
}
