/*
 * Extension functions that connect a WebView to a JavaScript bridge and client, and push events
 * into page script. Both addBridgeAndClient overloads follow the same steps. They register the
 * bridge under the name AndroidBridge and install the client. They then give the bridge the data
 * holder from the client's proxy delegate, so the bridge and client share it. sendEvent wraps a
 * JSON payload in a detail field and dispatches it as a VKWebAppEvent CustomEvent through runJS.
 */
package com.vk.superapp.browser.utils

import android.annotation.SuppressLint
import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.js.JsCommonBridge
import com.vk.superapp.browser.internal.bridges.js.JsGeneratedBridge
import com.vk.superapp.browser.internal.utils.VKWebViewBaseClient
import org.json.JSONObject

@SuppressLint("JavascriptInterface")
@JvmOverloads
fun WebView.addBridgeAndClient(client: VKWebViewBaseClient = VKWebViewBaseClient(), bridge: JsCommonBridge = JsCommonBridge()) {
    addJavascriptInterface(bridge, "AndroidBridge")
    webViewClient = client
    bridge.bodyHolder = client.proxyDelegate().dataHolder
}

@SuppressLint("JavascriptInterface")
@JvmOverloads
fun WebView.addBridgeAndClient(client: VKWebViewBaseClient = VKWebViewBaseClient(), bridge: JsGeneratedBridge) {
    addJavascriptInterface(bridge, "AndroidBridge")
    webViewClient = client
    bridge.bodyHolder = client.proxyDelegate().dataHolder
}

@SuppressLint("JavascriptInterface")
fun WebView.addJavascriptInterface(jsInterface: JavascriptInterface) = addJavascriptInterface(jsInterface.bridge, jsInterface.name)

private fun runJsOnUi(view: WebView, str: String) = view.runJS(str)

public fun WebView.runJS(js: String) {
    // If evaluateJavascript throws, the same script is loaded as a javascript: URL instead.
    try {
        evaluateJavascript(js, null)
    } catch (ignored:Exception) {
        loadUrl("javascript:$js")
    }
}

public fun WebView.sendEvent(jsonObject: JSONObject) {
    val s = JSONObject().apply {
        put("detail", jsonObject)
    }.let { "window.dispatchEvent(new CustomEvent('VKWebAppEvent', $it));" }
    // View.post queues the script on the view's UI thread rather than running it on the caller's
    // thread.
    post { runJsOnUi(this, s) }
}
