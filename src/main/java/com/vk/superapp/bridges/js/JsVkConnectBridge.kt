package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

/**
 * Unlike the other bridges, data is non-null here; a null from JavaScript fails a Kotlin
 * implementation's parameter check.
 */
interface JsVkConnectBridge {

    /**
     * Method gets authorization token of VK users with OAuth.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppGetAuthToken(data: String)

    /**
     * Method gets an access token to call VK API methods on the client side without user interaction.
     */
    @JavascriptInterface
    fun VKWebAppGetSilentToken(data: String)

    @JavascriptInterface
    fun VKWebAppOAuthActivate(data: String)

    @JavascriptInterface
    fun VKWebAppOAuthDeactivate(data: String)
}
