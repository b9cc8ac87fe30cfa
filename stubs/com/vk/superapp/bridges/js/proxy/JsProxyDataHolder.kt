// Stand-in for the maker's SuperApp SDK interface com.vk.superapp.bridges.js.proxy.JsProxyDataHolder, from its implementation
// (WebAjaxBodyHolder): where the page's bridge leaves the bodies of its AJAX requests for the web client to pick up, by request id.
package com.vk.superapp.bridges.js.proxy

interface JsProxyDataHolder {
    var deviceInfo: String

    fun asyncPutBody(requestId: String, body: String, contentType: String)

    /** The body and its content type, or null when none arrived for [requestId]. */
    fun awaitPopBody(requestId: String): Pair<String, String>?

    fun registerAsyncRequest(requestId: String)

    fun unregisterAsyncRequest(requestId: String)

    fun updateInfo(info: String)
}
