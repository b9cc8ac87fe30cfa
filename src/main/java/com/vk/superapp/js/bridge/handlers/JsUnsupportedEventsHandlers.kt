/*
 * Answers the page's VKWebAppScroll call with a VKWebAppScrollFailed event that carries an
 * unsupported-platform client error and is sent through sendError.
 */
package com.vk.superapp.js.bridge.handlers

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vk.superapp.js.bridge.Responses

internal interface JsUnsupportedEventsHandlers : JsBaseHandlers {

    @JavascriptInterface
    fun VKWebAppScroll(data: String?) {
        val obj = Responses.ClientError(
            errorData = Responses.ClientError.ErrorData(
                type = Responses.ClientError.ErrorData.Type.REASON_UNSUPPORTED_PLATFORM,
                reasonUnsupportedPlatform = Responses.ReasonUnsupportedPlatform()
            )
        )

        val jsonTree = Gson().toJsonTree(obj)
        // Builds {"data": <error>, "type": "VKWebAppScrollFailed"}, the shape sendJavascriptEvent
        // passes as the CustomEvent's init object.
        val result = JsonObject().apply {
            add("data", jsonTree)
            addProperty("type", "VKWebAppScrollFailed")
        }
        sendError(result.toString())
    }
}
