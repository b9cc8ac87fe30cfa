/*
 * Exposes a single JavaScript-callable chat method declared as possibly throwing JSONException.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

interface JsChatBridge {
    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppAddToChat(data: String?)
}
