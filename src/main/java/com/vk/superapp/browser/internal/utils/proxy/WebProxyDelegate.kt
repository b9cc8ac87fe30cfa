/*
 * Contract for proxying WebView traffic. It exposes a JsProxyDataHolder, a lock and unlock pair,
 * interception of a WebProxyRequest into an optional WebResourceResponse, and a lookup of optional
 * WebProxyInfo from a platform request.
 */
package com.vk.superapp.browser.internal.utils.proxy

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.vk.superapp.bridges.dto.WebProxyInfo
import com.vk.superapp.bridges.dto.WebProxyRequest
import com.vk.superapp.bridges.js.proxy.JsProxyDataHolder

internal interface WebProxyDelegate {
    fun getDataHolder(): JsProxyDataHolder
    fun lock()
    fun unlock()
    /**
     * The nullable return type lets an implementation produce no response for a request.
     */
    fun interceptRequest(view: WebView, request: WebProxyRequest): WebResourceResponse?
    fun checkProxyInfo(request: WebResourceRequest?): WebProxyInfo?
}
