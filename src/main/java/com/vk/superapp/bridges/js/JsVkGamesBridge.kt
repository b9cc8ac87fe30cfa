/*
 * Declares two WebView JavaScript methods, each receiving a raw, possibly null, data string.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

interface JsVkGamesBridge {
    @JavascriptInterface
    fun VKWebAppShowOrderBox(data: String?)

    @JavascriptInterface
    fun VKWebAppShowRequestBox(data: String?)
}
