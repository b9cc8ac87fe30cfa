/*
 * Groups WebView failure kinds under MapError as a sealed hierarchy, so a when over WebError can
 * cover all five cases without else.
 */
package ru.brisarex.geo.data

import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

sealed class WebError : MapError() {
    /**
     * Every field is nullable with a null default, so callers may fill only what they have.
     */
    class WebResourceLoadingError(
        val errorCode: Int? = null,
        val description: String? = null,
        val failingUrl: String? = null
    ) : WebError()

    class TooManyRedirects(val cancelMsg: Message?, val continueMsg: Message?) : WebError()

    class SslError(
        val handler: SslErrorHandler?,
        val error: android.net.http.SslError?,
    ) : WebError()

    class HttpError(
        val request: WebResourceRequest?,
        val errorResponse: WebResourceResponse?
    ) : WebError()

    class CommonWebError(val exception: Exception) : WebError()
}
