/*
 * Groups the web-view failures a map can report; each subtype keeps the raw callback data in
 * nullable fields.
 */
package ru.pelraro.maps.data

import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

sealed class WebError : MapError() {
    /**
     * Keeps both WebView messages so a handler can either cancel or continue.
     */
    class TooManyRedirects(val cancelMsg: Message?, val continueMsg: Message?) : WebError()
    class CommonWebError(val exception: Exception) : WebError()
    /**
     * Every field defaults to null, so it can be built without details.
     */
    class WebResourceLoadingError(val errorCode: Int? = null, val description: String? = null, val failingUrl: String? = null) : WebError()
    class HttpError(val request: WebResourceRequest?, val errorResponse: WebResourceResponse?) : WebError()
    /**
     * The fully qualified name keeps the platform type apart from this nested SslError.
     */
    class SslError(val handler: SslErrorHandler?, val error: android.net.http.SslError?) : WebError()
}
