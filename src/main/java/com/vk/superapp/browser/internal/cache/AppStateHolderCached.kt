/*
 * Exposes a web app's state by reading and writing through to a shared AppCache, so its WebView,
 * JS bridge, chrome settings, system bars and last URL outlive this holder; only the
 * retrieved-from-cache and recycled flags live here. The holder becomes the cache's recycler when
 * no URL is loaded yet, and refresh() takes that role over from any other holder.
 */
package com.vk.superapp.browser.internal.cache

import android.webkit.WebView
import com.vk.superapp.bridges.pipAppId
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.cache.contract.AppStateHolder
import com.vk.superapp.browser.internal.data.SystemBarsConfig
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import com.vk.superapp.ext.recycle

internal class AppStateHolderCached(
    private val webViewPool: VkWebViewPool,
    private val appCache: AppCache,
    private val uiData: VkUiData
) : AppStateHolder, AppCache.Recycler {

    private var retrievedFromCache = false
    /**
     * Makes repeated recycle() calls do nothing until refresh() clears it.
     */
    private var recycled = false
    override val chromeSettings: AppCache.ChromeSettings
        get() = appCache.chromeSettings
    override val fullScreenMode: Boolean?
        get() = appCache.fullScreenMode
    override val js: JavascriptInterface
        get() = appCache.js
    override val systemBarsConfig: SystemBarsConfig?
        get() = appCache.systemBarsConfig
    override val view: WebView?
        get() = appCache.webView
    override var isBannerAdShowed: Boolean
        get() = appCache.isBannerAdShowed
        set(value) {
            appCache.isBannerAdShowed = value
        }
    override var isDevConsoleShowed: Boolean
        get() = appCache.isDevConsoleShowed
        set(value) {
            appCache.isDevConsoleShowed = value
        }
    /**
     * Turns true once updateCurrentUrl stores a URL that is not null, empty or whitespace only.
     */
    override val isLoaded: Boolean
        get() = !appCache.lastLoadedUrl.isNullOrBlank()
    override var isRetrievedFromCache: Boolean
        get() = retrievedFromCache
        set(value) {
            retrievedFromCache = value
        }
    /**
     * True for every VkUiData.App; other kinds count only when canCache is set.
     */
    override val isStable: Boolean
        get() = uiData is VkUiData.App || uiData.canCache
    override var isSwipeToCloseEnabled: Boolean
        get() = appCache.isSwipeToCloseEnabled
        set(value) {
            appCache.isSwipeToCloseEnabled = value
        }
    override val fragment: String?
        get() = appCache.fragment

    init {
        // A cache that already has a loaded page keeps its current recycler.
        if (!isLoaded) appCache.recycler = this
    }

    override fun recycle() {
        if (!recycled) {
            recycled = true
            // A non-cached app's WebView goes back to the pool; a cached one is recycled in place
            // only while superappUiRouter.pipAppId is null.
            if (!appCache.cached) {
                appCache.webView?.let { webViewPool.release(it) } // Recycle webView instance to the pool
            } else if (superappUiRouter.pipAppId == null) {
                appCache.webView?.recycle()
            }
        }
    }

    override fun refresh() {
        // A different registered holder is recycled and detached first.
        if (appCache.recycler != this) {
            appCache.recycler?.recycle()
            appCache.recycler = null
        }
        recycle()
        // Cleared after recycling so this holder, now the recycler, can recycle again later.
        recycled = false
        appCache.recycler = this
    }

    override fun updateChromeSettings(settings: AppCache.ChromeSettings) {
        appCache.chromeSettings = settings
    }

    override fun updateCurrentUrl(url: String?) {
        appCache.lastLoadedUrl = url
    }

    override fun updateFragment(fragment: String?) {
        appCache.fragment = fragment
    }

    override fun updateSystemBars(config: SystemBarsConfig?, fullScreenMode: Boolean) {
        appCache.systemBarsConfig = config
        appCache.fullScreenMode = fullScreenMode
    }
}
