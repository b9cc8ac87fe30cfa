/*
 * Exposes JavaScript-callable location methods; only the geodata-permission call declares
 * JSONException, and every argument arrives as a nullable string.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

interface JsLocationInfoBridge {
    @JavascriptInterface
    fun VKWebAppAllowLocationPermission(data: String?)

    @JavascriptInterface
    fun VKWebAppGetGeodata(data: String?)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppGetGeodataPermission(data: String?)

    @JavascriptInterface
    fun VKWebAppSetLocation(data: String?)
}
