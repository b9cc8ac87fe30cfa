// Stand-in for the maker's SuperApp SDK models com.vk.superapp.bridges.dto.WebProxyRequest and WebProxyInfo, from their callers
// (VKWebViewBaseClient, WebProxyDelegate): a page request the web client may send through a proxy, and what the proxy knows of it
// (nothing is read from it in this tree).
package com.vk.superapp.bridges.dto

import android.net.Uri

data class WebProxyRequest(
    val url: Uri,
    val method: String,
    val headers: Map<String, String>,
    val proxyInfo: WebProxyInfo?,
)

class WebProxyInfo
