/*
 * Passes the page's notice that the article editor miniapp closed on to the presenter's view,
 * reading wasSaved and link from the payload object.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import org.json.JSONException
import org.json.JSONObject

internal class JsArticleEditorBridgeDelegate(private val bridge: JsVkBrowserCoreBridge) {
    fun handleArticleEditorMiniappClosed(data: String?) {
        bridge.presenter?.let {
            data ?: return

            try {
                // A missing or non-object payload throws here and is ignored; absent fields fall
                // back to false and an empty string.
                val payload = JSONObject(data).getJSONObject("payload")

                it.view.articleEditorMiniappClosed(
                    payload.optBoolean("wasSaved"),
                    payload.optString("link")
                )
            } catch (e: JSONException) {
                // A malformed payload is ignored.
            }
        }
    }
}
