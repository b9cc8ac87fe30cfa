/*
 * Builds a configured WebView in one pass. The factory creates the wrapper, and the init block
 * resets zoom, overview and wide-viewport settings. The chained setters then only record flags and
 * listeners, and nothing touches the WebView until apply(). apply() writes the settings, installs
 * a WebViewClient that routes page events to the progress view and listeners, then drops the
 * WebView, progress view and holder references. After that, a later apply() reaches the !! with a
 * null view and throws.
 */
package ru.albenix.amru.utils.webview

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import clearnet.android.CallbackHolder

import ru.am.design.VisibleView
import ru.am.kutils.isKitkat
import ru.am.kutils.setVisible
import ru.albenix.amru.utils.webview.WebViewClientListeners.DoUpdateVisitedHistory
import ru.albenix.amru.utils.webview.WebViewClientListeners.OnPageFinishedListener
import ru.albenix.amru.utils.webview.WebViewClientListeners.OnPageStartedListener
import ru.albenix.amru.utils.webview.WebViewClientListeners.ShouldOverrideUrlLoading

/**
 * Both references are nullable vars so that clear() can release them after apply().
 */
class WebViewWrapper private constructor(private var webView: WebView?, private var holder: CallbackHolder?) {

    init {
        webView?.apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings.apply {
                setSupportZoom(false)
                builtInZoomControls = false
                loadWithOverviewMode = false
                useWideViewPort = false
            }
        }
    }

    private var enableZoom: Boolean = false

    private var enableJS: Boolean = false

    private var enableOverviewAndWideport = false

    private var jsInterface: Any? = null

    private var jsObjectName: String? = null

    private var debuggable: Boolean = false

    private var cacheMode: Int = 0


    /**
     * Separates an explicit setCacheMode call from the field's default 0, so the WebView's own
     * cache mode is left alone unless the setter ran.
     */
    private var needSetCacheMode: Boolean = false

    private var progressView: VisibleView? = null

    private var doUpdateVisitedHistory: DoUpdateVisitedHistory? = null

    private var pageStartedListener: OnPageStartedListener? = null

    private var pageFinishedListener: OnPageFinishedListener? = null

    private var shouldOverrideUrlLoading: ShouldOverrideUrlLoading? = null

    fun enableZoom() = apply {
        enableZoom = true
    }

    fun addJSInterface(jsInterface: Any, jsObjectName: String) = apply {
        this.jsInterface = jsInterface
        this.jsObjectName = jsObjectName
    }

    fun setJSEnabled(enabled: Boolean) = apply {
        enableJS = enabled
    }

    /**
     * Without a name, apply() registers the object under DEFAULT_JS_OBJECT_NAME.
     */
    fun addJSInterface(jsInterface: Any) = apply {
        this.jsInterface = jsInterface
    }

    fun setDebuggable(debuggable: Boolean) = apply {
        this.debuggable = debuggable
    }

    fun setCacheMode(cacheMode: Int) = apply {
        this.cacheMode = cacheMode
        this.needSetCacheMode = true
    }

    /**
     * When a holder is present, the listener is stored as returned by holder.wrap for its
     * interface class; otherwise it is stored as given. The two page listener setters below follow
     * the same pattern.
     */
    fun doUpdateVisitedHistory(doUpdateVisitedHistory: DoUpdateVisitedHistory) = apply {
        val holder = this.holder
        this.doUpdateVisitedHistory = if (holder != null) {
            holder.wrap(doUpdateVisitedHistory, DoUpdateVisitedHistory::class.java)
        } else {
            doUpdateVisitedHistory
        }
    }

    fun onPageStarted(pageStartedListener: OnPageStartedListener) = apply {
        val holder = this.holder
        this.pageStartedListener = if (holder != null) {
            holder.wrap(pageStartedListener, OnPageStartedListener::class.java)
        } else {
            pageStartedListener
        }
    }

    fun onPageFinished(pageFinishedListener: OnPageFinishedListener) = apply {
        val holder = this.holder
        this.pageFinishedListener = if (holder != null) {
            holder.wrap(pageFinishedListener, OnPageFinishedListener::class.java)
        } else {
            pageFinishedListener
        }
    }

    fun setShouldOverrideUrlLoading(shouldOverrideUrlLoading: ShouldOverrideUrlLoading) = apply {
        this.shouldOverrideUrlLoading = shouldOverrideUrlLoading
    }

    fun setProgressView(progressView: VisibleView?) = apply {
        this.progressView = progressView
    }

    fun setProgressView(progressView: View?) = apply {
        // Adapts a plain View with VisibleViewWrapper so that show and hide toggle its visibility.
        this.progressView = progressView?.let(WebViewWrapper::VisibleViewWrapper)
    }

    fun enableOverviewAndWidePortMode() = apply {
        enableOverviewAndWideport = true
    }

    /**
     * Each enabling flag only turns its setting on; a flag left false keeps the value set in init.
     */
    fun apply(): WebView {
        if (enableZoom) {
            webView?.settings?.apply {
                builtInZoomControls = true
                setSupportZoom(true)
            }
        }
        if (enableOverviewAndWideport) {
            webView?.settings?.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
            }
        }
        if (needSetCacheMode) {
            webView?.settings?.cacheMode = cacheMode
        }

        // Registering an interface forces JavaScript on whatever setJSEnabled said; enableJS
        // applies only when no interface was given.
        jsInterface?.let {
            webView?.settings?.javaScriptEnabled = true
            webView?.addJavascriptInterface(it, jsObjectName ?: DEFAULT_JS_OBJECT_NAME)
        } ?: run {
            webView?.settings?.javaScriptEnabled = enableJS
        }

        // Copied to a local because clear() nulls the field before any page event can fire. The
        // listener fields are not cleared and are read through the wrapper at event time.
        val localProgressView = progressView
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                localProgressView?.show()
                pageStartedListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                localProgressView?.hide()
                pageFinishedListener?.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // With no listener the result is false, so the WebView loads the URL itself.
                return shouldOverrideUrlLoading?.shouldOverrideUrlLoading(view, url) ?: false
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                doUpdateVisitedHistory?.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        if (isKitkat()) {
            // WebView.setWebContentsDebuggingEnabled is static and affects every WebView in the
            // process, not just this one.
            WebView.setWebContentsDebuggingEnabled(debuggable)
        }

        val result = webView
        clear()
        return result!!
    }

    private fun clear() {
        webView = null
        progressView = null
        holder = null
    }

    class VisibleViewWrapper(private val origin: View) : VisibleView {
        override fun show() {
            origin.setVisible(true)
        }

        override fun hide() {
            origin.setVisible(false)
        }

    }

    companion object {

        /**
         * Interface name used when addJSInterface was called without one.
         */
        private var DEFAULT_JS_OBJECT_NAME = "Android"

        @JvmStatic
        fun withDefaultSettings(webView: WebView, holder: CallbackHolder? = null): WebViewWrapper {
            return WebViewWrapper(webView, holder)
        }
    }
}
