/*
 * A WebViewClient base that sends each web resource request through an HTTP proxy delegate and
 * falls back to the platform's default loading when the delegate returns nothing. proxyDelegate()
 * gives the same delegate instance to other code in the module.
 */
package com.vk.superapp.browser.internal.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.CallSuper
import com.vk.superapp.bridges.dto.WebProxyRequest
import com.vk.superapp.browser.internal.utils.proxy.WebAjaxBodyHolder
import com.vk.superapp.browser.internal.utils.proxy.WebHttpProxyDelegate
import com.vk.superapp.browser.internal.utils.proxy.WebProxyDelegate

open class VKWebViewBaseClient : WebViewClient() {

    private val httpProxyDelegate: WebHttpProxyDelegate = WebHttpProxyDelegate(WebAjaxBodyHolder())

    internal fun proxyDelegate(): WebProxyDelegate = httpProxyDelegate

    @CallSuper
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // With no view or no request there is nothing to proxy, so the default handling applies.
        if (view == null) {
            return super.shouldInterceptRequest(view, request)
        } else if (request == null) {
            return super.shouldInterceptRequest(view, request as WebResourceRequest?)
        }

        val proxyInfo = httpProxyDelegate.checkProxyInfo(request)
        val proxyRequest = WebProxyRequest(
            request.url,
            request.method,
            request.requestHeaders,
            proxyInfo
        )
        // A null from the delegate means it did not handle the request, and the WebView loads it
        // normally.
        return httpProxyDelegate.interceptRequest(view, proxyRequest)
            ?: super.shouldInterceptRequest(view, request)
    }
}
