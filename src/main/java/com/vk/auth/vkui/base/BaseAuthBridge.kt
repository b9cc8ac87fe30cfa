/*
 * Delivers JSON events from native code to the page in a WebView by running a script that
 * dispatches a VKWebAppEvent CustomEvent. onJsApiCalled stores each incoming call's request_id
 * under its method name. sendEventForJsMethod takes that id back out so the reply echoes it.
 * sendEvent posts the script to the WebView's thread, while sendEventInstantly runs it on the
 * caller's thread.
 */
package com.vk.auth.vkui.base

import android.content.Context
import android.webkit.WebView
import org.json.JSONException
import org.json.JSONObject

open class BaseAuthBridge {

    /**
     * Setting the view also sets context, so the two stay in step, and clearing the view clears
     * context.
     */
    var webView: WebView? = null
        set(value) {
            field = value
            context = value?.context
        }

    var context: Context? = null
        private set

    /**
     * Holds at most one pending id per method, so a second call before its reply replaces the
     * first id.
     */
    private val methodToRequestId = hashMapOf<String, String?>()

    protected fun sendEvent(eventName: String, data: JSONObject) {
        sendEvent(createJsonEvent(eventName, data))
    }

    protected fun sendEventForJsMethod(method: String, eventName: String, data: JSONObject) {
        // Removing the id means it is echoed only once, and a later reply for the same method goes
        // out without one.
        val requestId = synchronized(methodToRequestId) { methodToRequestId.remove(method) }
        sendEvent(createJsonEvent(eventName, data, requestId))
    }

    protected fun sendEvent(jsonObject: JSONObject) {
        webView?.post(Runnable {
            sendEventInstantly(jsonObject)
        })
    }

    protected fun sendEventInstantly(jsonObject: JSONObject) {
        val jsonDetail = JSONObject()
        jsonDetail.put("detail", jsonObject)
        val script = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', $jsonDetail));"
        val scriptUrl = "javascript:$script"
        webView?.runJS(scriptUrl)
    }

    /**
     * Null or unparsable data gives no id, because the JSONException is caught.
     */
    protected fun getRequestId(data: String?): String? = if (data == null) null else try {
        JSONObject(data).optString("request_id")
    } catch (throwable: JSONException) {
        null
    }

    protected fun onJsApiCalled(method: String, data: String?) {
        val requestId = getRequestId(data)
        synchronized(methodToRequestId) { methodToRequestId[method] = requestId }
    }

    private fun WebView.runJS(js: String) {
        try {
            evaluateJavascript(js, null)
        } catch (e: Exception) {
            loadUrl("javascript:$js")
        }
    }

    companion object {

        /**
         * A non-blank id is written into the caller's data object as well as the wrapper. For
         * example, ("X", {}, "3") gives {"type":"X","data":{"request_id":"3"},"request_id":"3"}.
         */
        fun createJsonEvent(eventName: String, data: JSONObject, requestId: String? = null): JSONObject {
            if (!requestId.isNullOrBlank()) data.put("request_id", requestId)
            return JSONObject().apply {
                put("type", eventName)
                put("data", data)
                if (!requestId.isNullOrBlank()) put("request_id", requestId)
            }
        }
    }
}
