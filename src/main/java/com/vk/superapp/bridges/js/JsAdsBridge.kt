/*
 * Declares ad-related calls exposed to WebView JavaScript; each takes the raw argument string as a
 * nullable value, left to implementations to parse.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

interface JsAdsBridge {
    @JavascriptInterface
    fun VKWebAppCheckBannerAd(data: String?)

    @JavascriptInterface
    fun VKWebAppCheckNativeAds(data: String?)

    @JavascriptInterface
    fun VKWebAppShowBannerAd(data: String?)

    @JavascriptInterface
    fun VKWebAppShowNativeAds(data: String?)

    @JavascriptInterface
    fun VKWebAppHideBannerAd(data: String?)
}
