/*
 * Hosts an auth web page in a WebView and connects it to native code through a bridge object that
 * the presenter builds. onCreate reads the page address and creates the bridge. onViewCreated
 * configures the WebView, exposes the bridge to page scripts, attaches the presenter, and then
 * either loads the page or restores saved history. A progress view covers the WebView until a page
 * finishes loading. onDestroyView undoes this wiring before destroying the WebView.
 */
package com.vk.auth.vkui.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.defaultimpl.R
import com.vk.auth.vkui.AuthVkUiView
import com.vk.auth.vkui.BaseAuthVkUiPresenter
import java.io.File

@SuppressLint("SetJavaScriptEnabled")
abstract class BaseAuthVkUiFragment : BaseAuthFragment<BaseAuthVkUiPresenter>(), AuthVkUiView {

    companion object {
        /**
         * Stores the page address under the "url" key that onCreate reads back; subclasses call it
         * when building their arguments.
         */
        fun fillArgs(args: Bundle, url: String) {
            args.putString("url", url)
        }
    }

    private lateinit var progressView: View
    private lateinit var webView: WebView
    private lateinit var bridge: BaseAuthVkUiBridge
    private lateinit var urlToLoad: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was created without fillArgs.
        urlToLoad = arguments?.getString("url")!!
        // The bridge is created once per fragment instance, before any view exists;
        // configureWebView later gives it the WebView.
        bridge = presenter.createBridge(System.currentTimeMillis())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflaterContext = inflater.context
        return LayoutInflater.from(inflaterContext).inflate(R.layout.vk_vk_ui_view, container, false)
    }

    @SuppressLint("JavascriptInterface")
    @Suppress("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.progress)
        webView = view.findViewById(R.id.web_view)

        configureWebView(webView)
        presenter.attachView(this)

        // A first creation loads the page behind the progress view; a recreation restores the
        // WebView's saved history and does not call showWebViewProgress.
        if (savedInstanceState == null) {
            showWebViewProgress(true)
            webView.loadUrl(urlToLoad)
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes WebView history into the bundle that onViewCreated later passes to restoreState.
        webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onDestroyView() {
        // The bridge outlives the view, so it drops its WebView reference, and the interface and
        // client are removed before destroy.
        presenter.detachView()
        bridge.webView = null

        webView.removeJavascriptInterface("AndroidBridge")
        webView.webViewClient = null
        webView.destroy()

        super.onDestroyView()
    }

    /**
     * A no-op, so nothing is disabled while the presenter works.
     */
    override fun setUiLocked(lock: Boolean) {}

    /**
     * Exactly one of the two views is visible: true shows the progress view, false shows the
     * WebView.
     */
    override fun showWebViewProgress(active: Boolean) {
        if (active) {
            webView.visibility = View.GONE
            progressView.visibility = View.VISIBLE
        } else {
            webView.visibility = View.VISIBLE
            progressView.visibility = View.GONE
        }
    }

    override fun provideActivity(): FragmentActivity? {
        return activity
    }

    /**
     * onPageFinished runs after each finished load, so every navigation ends with the WebView
     * revealed.
     */
    private val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            showWebViewProgress(false)
        }
    }

    private fun configureWebView(webView: WebView) {
        webView.webViewClient = webViewClient

        bridge.webView = webView
        // Page JavaScript reaches the bridge as window.AndroidBridge; onDestroyView removes the
        // interface under the same name.
        webView.addJavascriptInterface(bridge, "AndroidBridge")

        webView.overScrollMode = View.OVER_SCROLL_NEVER

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        val settings = webView.settings
        if (settings != null) {
            @Suppress("DEPRECATION")
            settings.setAppCacheEnabled(true)
            // The cache sits in a hidden folder under the external storage root, for example
            // ".com.example.app/cache/html" for package com.example.app.
            settings.setAppCachePath(getCacheDir(webView.context).absolutePath)
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
        }
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun getCacheDir(context: Context): File =
        File(Environment.getExternalStorageDirectory(), ".${context.packageName}/cache/html")
}
