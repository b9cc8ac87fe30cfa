// Stand-in for the maker's SuperApp SDK HTTP proxy of mini-app pages (com.vk.superapp.browser.internal.utils.proxy.WebHttpProxyDelegate),
// from its caller (VKWebViewBaseClient): no proxy is configured in this build, so no request is proxied (checkProxyInfo gives null and
// interceptRequest leaves every request to the WebView). The AJAX bodies still go to the given holder.
package com.vk.superapp.browser.internal.utils.proxy

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.vk.superapp.bridges.dto.WebProxyInfo
import com.vk.superapp.bridges.dto.WebProxyRequest
import com.vk.superapp.bridges.js.proxy.JsProxyDataHolder
import java.util.concurrent.locks.ReentrantLock

internal class WebHttpProxyDelegate(private val dataHolder: JsProxyDataHolder) : WebProxyDelegate {

    private val lock = ReentrantLock()

    override fun getDataHolder(): JsProxyDataHolder = dataHolder

    override fun lock() = lock.lock()

    override fun unlock() = lock.unlock()

    override fun interceptRequest(view: WebView, request: WebProxyRequest): WebResourceResponse? = null

    override fun checkProxyInfo(request: WebResourceRequest?): WebProxyInfo? = null
}
