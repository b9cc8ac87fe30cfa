/*
 * Dispatches JSON to the page as a VKWebAppEvent CustomEvent; a null web view drops it.
 */
package com.vk.superapp.js.bridge.handlers

import android.webkit.WebView

internal interface JsBaseHandlers {
    fun requireWebview(): WebView?

    private fun postJavascriptEvent(json: String) {
        sendJavascriptEvent(json)
    }

    fun sendError(json: String) {
        // post moves the dispatch onto the web view's UI thread, as bridge callbacks arrive off
        // it.
        requireWebview()?.post {
            postJavascriptEvent(json)
        }
    }

    fun sendJavascriptEvent(json: String) {
        val callFunc = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', $json));"
        try {
            requireWebview()?.evaluateJavascript(callFunc, null)
        } catch (e: Exception) {
            requireWebview()?.loadUrl("javascript:$callFunc")
        }
    }
}
