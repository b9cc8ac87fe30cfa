/*
 * A throwable that carries a WebView load failure, with its code, description, URL and a shorter
 * code-plus-description text.
 */
package com.selmetec.youla.utils.ktx

import android.webkit.WebViewClient

class WebViewException (
    val errorCode: Int,
    val errorDescription: String,
    val failingUrl: String
) : Throwable("WebView load error: $errorCode $errorDescription for $failingUrl") {

    val shortMessage: String = "$errorCode $errorDescription"

    /**
     * Only connect and host-lookup failures count here; ERROR_TIMEOUT, for example, gives false.
     */
    val isNetworkError: Boolean
        get() = errorCode == WebViewClient.ERROR_CONNECT ||
                errorCode == WebViewClient.ERROR_HOST_LOOKUP

}
