/*
 * Takes WebViews from the pool and styles them in setupView. configure enables JavaScript, DOM
 * storage, file access, autoplay without a gesture and third-party cookies. createAndConfigure
 * runs these steps in order, and subclasses override create, setupView or cachePath.
 */
package com.vk.superapp.browser.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import com.vk.superapp.browser.ui.webview.contract.VkWebViewProvider
import com.vk.superapp.core.utils.WebLogger
import java.io.File
import java.io.IOException

internal open class VkUiDefaultWebViewProvider(
    private val context: Context,
    private val webViewPool: VkWebViewPool,
) : VkWebViewProvider {

    @SuppressLint("SetJavaScriptEnabled")
    override fun configure(view: WebView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
        view.settings.apply {
            allowFileAccess = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
    }

    /**
     * setupView runs before the view is returned. Any exception from the pool is logged and
     * becomes null.
     */
    override fun create(): WebView? = try {
        webViewPool.get(context, WebView::class).also(::setupView)
    } catch (e: Exception) {
        WebLogger.e(e)
        null
    }

    /**
     * configure is applied only when create returned a view.
     */
    override fun createAndConfigure(): WebView? = create()?.also(::configure)

    @Throws(IOException::class)
    protected open fun cachePath(): String? = cacheDir.absolutePath

    protected open fun setupView(view: WebView) {
        view.apply {
            id = R.id.vk_browser_web_view
            overScrollMode = View.OVER_SCROLL_NEVER
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        /**
         * Computed once when the class initializes, so SuperappBrowserCore.externalDirectory must
         * already be set by then.
         */
        private val cacheDir = File(SuperappBrowserCore.externalDirectory, "/cache/vkapps")
    }
}
