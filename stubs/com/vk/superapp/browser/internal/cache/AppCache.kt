// Stand-in for the maker's SuperApp SDK entry of the mini-app WebView cache (com.vk.superapp.browser.internal.cache.AppCache), from its callers.
package com.vk.superapp.browser.internal.cache

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.data.SystemBarsConfig

class AppCache(
    val webView: WebView,
    val js: JavascriptInterface,
    val cached: Boolean = false,
    var lastLoadedUrl: String? = null,
    var fragment: String? = null,
    var chromeSettings: ChromeSettings = ChromeSettings(null, null),
    var systemBarsConfig: SystemBarsConfig? = null,
    var fullScreenMode: Boolean? = null,
    var isSwipeToCloseEnabled: Boolean = true,
    var isDevConsoleShowed: Boolean = false,
    var isBannerAdShowed: Boolean = false,
) {
    /** The holder that currently owns this entry's WebView and gives it back when it is done. */
    var recycler: Recycler? = null

    interface Recycler {
        fun recycle()
    }

    /** The full-screen video view and its callback that the WebView's chrome client handed over. */
    data class ChromeSettings(
        val view: View?,
        val callback: WebChromeClient.CustomViewCallback?,
    )
}
