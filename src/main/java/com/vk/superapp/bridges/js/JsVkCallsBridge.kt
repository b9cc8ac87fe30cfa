/*
 * Exposes JavaScript-callable call methods; status and join declare JSONException while start does
 * not, and all take a nullable string argument.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

interface JsVkCallsBridge {
    /**
     * Gets account VK Call Status
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppCallGetStatus(data: String?)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppCallJoin(data: String?)

    @JavascriptInterface
    fun VKWebAppCallStart(data: String?)
}
