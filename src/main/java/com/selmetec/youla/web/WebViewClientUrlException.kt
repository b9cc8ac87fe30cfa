/*
 * Throwable whose message is "Url: " followed by the URL, or by nothing when it is null.
 */
package com.selmetec.youla.web

class WebViewClientUrlException(url: String?) : Throwable("Url: " + (url ?: ""))
