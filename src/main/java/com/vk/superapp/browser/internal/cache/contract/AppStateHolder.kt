/*
 * Declares the state kept for one loaded web app: its WebView, JS interface, chrome settings,
 * system bar setup and load and display flags. It also declares the calls that refresh, recycle or
 * update that state.
 */
package com.vk.superapp.browser.internal.cache.contract

import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.data.SystemBarsConfig

interface AppStateHolder {

    val view: WebView?
    val fragment: String?
    val js: JavascriptInterface
    val chromeSettings: AppCache.ChromeSettings

    val isLoaded: Boolean
    val isStable: Boolean

    val systemBarsConfig: SystemBarsConfig?

    val fullScreenMode: Boolean?
    var isSwipeToCloseEnabled: Boolean

    /**
     * Writable so callers can mark a holder as reused from a cache rather than newly created.
     */
    var isRetrievedFromCache: Boolean

    var isDevConsoleShowed: Boolean
    var isBannerAdShowed: Boolean

    fun refresh()
    fun recycle()

    fun updateCurrentUrl(url: String?)
    fun updateFragment(fragment: String?)

    fun updateChromeSettings(settings: AppCache.ChromeSettings)
    /**
     * Sets the bar config and full-screen flag together, matching the two values exposed above.
     */
    fun updateSystemBars(config: SystemBarsConfig?, fullScreenMode: Boolean)
}
