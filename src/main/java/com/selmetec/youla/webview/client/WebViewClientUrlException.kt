/*
 * The message is "Url: " followed by the URL, or just "Url: " when the URL is null.
 */
package com.selmetec.youla.webview.client

class WebViewClientUrlException(
        url: String?
) : Throwable("Url: ".plus(url ?: ""))
