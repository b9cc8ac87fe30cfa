/*
 * Declares one WebView JavaScript method taking a raw, possibly null, data string.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

interface JsNativePaymentBridge {
    @JavascriptInterface
    fun VKWebAppIsNativePaymentEnabled(data: String?)
}
