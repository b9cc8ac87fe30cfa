/*
 * Fetches a WebView resource request through OkHttp and turns the reply into a
 * WebResourceResponse. Only GET requests are rebuilt, with the page's headers and then the
 * platform headers, and each is sent synchronously on the calling thread. Redirects, missing
 * bodies and I/O failures give null, and only I/O failures are reported.
 */
package ru.brisarex.geo.mapssdk.map.webview.request

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.brisarex.geo.data.WebError
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.map.webview.header.PlatformHeaders

/**
 * Loads the map page's GET requests with the SDK's HTTP client, adding the platform headers. Other
 * methods, and requests that fail, are left to the WebView (null); a failure is also reported.
 */
open class RequestExecutor(
    private val client: OkHttpClient,
    private val platformHeaders: PlatformHeaders,
    private val errorListener: MapErrorListener
) {

    open fun execute(request: WebResourceRequest): WebResourceResponse? {
        if (!request.method.equals("GET", ignoreCase = true)) return null
        val builder = Request.Builder().url(request.url.toString())
        request.requestHeaders?.forEach { (name, value) -> builder.header(name, value) }
        // These headers are applied after the page's own, and header() replaces any value with the
        // same name, so a platform header wins when both sides send it.
        platformHeaders.headers.forEach { (name, value) -> builder.header(name, value) }
        return try {
            val response = client.newCall(builder.build()).execute()
            // A redirect is not passed through; for example, a 302 response is closed and null is
            // returned.
            if (response.code in 300..399) {
                response.close()
                return null
            }
            val body = response.body ?: run {
                response.close()
                return null
            }
            val contentType = body.contentType()
            // With no content type the body is treated as raw bytes; for example, "text/html;
            // charset=utf-8" gives the MIME type text/html and the encoding UTF-8.
            val mimeType = contentType?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream"
            val encoding = contentType?.charset()?.name()
            // Repeated headers are joined with commas because the response takes one value for
            // each name.
            val headers = response.headers.toMultimap().mapValues { it.value.joinToString(",") }
            // An empty reason phrase, as HTTP/2 replies have, is replaced, since
            // WebResourceResponse rejects an empty one.
            WebResourceResponse(
                mimeType,
                encoding,
                response.code,
                response.message.ifEmpty { if (response.isSuccessful) "OK" else "Error" },
                headers,
                body.byteStream()
            )
        } catch (e: IOException) {
            errorListener.report(WebError.CommonWebError(e))
            null
        }
    }
}
