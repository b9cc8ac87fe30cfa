/*
 * Represents a received response, and closing it closes its body if one exists. The builder starts
 * from status 200, no headers and no body.
 */
package ru.ok.android.commons.http

import java.io.Closeable
import java.io.IOException
import kotlin.jvm.JvmStatic

class HttpResponse private constructor(
        val statusCode: Int,
        val headers: HttpHeaders,
        val body: HttpResponseBody?
) : Closeable {

    val statusCodeClass: Int
        get() = statusCode / 100 * 100

    @Throws(IOException::class)
    override fun close() {
        body?.close()
    }

    class Builder {

        private var statusCode = 200
        private val headers = ArrayList<HttpHeader>()
        private var body: HttpResponseBody? = null

        fun statusCode(code: Int) = apply { statusCode = code }

        fun header(name: String, value: String) = apply { headers += HttpHeader(name, value) }

        /**
         * Appends rather than replaces, so calls to header and headers add up in call order.
         */
        fun headers(headers: Iterable<HttpHeader>) = apply { this.headers += headers }

        fun body(body: HttpResponseBody) = apply { this.body = body }

        fun build() = HttpResponse(statusCode, HttpHeaders(headers), body)
    }

    companion object {

        @JvmStatic
        fun builder() = Builder()
    }
}
