// Stand-in for the maker's SuperApp SDK core mini-app JS bridge (com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge), from its
// callers: the page's presenter, and the WebView the answers go to once attachWebView has been called.
package com.vk.superapp.browser.internal.bridges.js

import android.content.Context
import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.core.js.bridge.api.JsCoreDelegate
import org.json.JSONObject
import java.lang.ref.WeakReference

open class JsVkBrowserCoreBridge internal constructor(internal open val presenter: VkUiBrowserPresenter?) : BaseWebBridge() {

    private var webViewRef: WeakReference<WebView>? = null

    /** The WebView of the page this bridge answers. */
    val webView: WebView? get() = webViewRef?.get()

    val context: Context? get() = webView?.context

    /**
     * The core events the browser pushes to the page. As JsCoreDelegateStub (no core module wired): hide and restore go nowhere, and a
     * URL fragment change is sent as VKWebAppChangeFragment with its location.
     */
    val jsCoreDelegate: JsCoreDelegate = object : JsCoreDelegate {
        override fun sendVKWebAppViewHideEvent(reason: String) = Unit

        override fun sendVKWebAppViewRestoreEvent() = Unit

        override fun sendVKWebAppChangeFragmentEvent(fragment: String?) {
            sendEventData(JsApiEvent.CHANGE_FRAGMENT, JSONObject().put("location", fragment.orEmpty()))
        }
    }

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
