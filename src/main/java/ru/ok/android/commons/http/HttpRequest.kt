/*
 * Describes an outgoing request and assembles it through a builder. The builder defaults to GET
 * with priority 16, and build turns the collected headers into HttpHeaders.
 */
package ru.ok.android.commons.http

import kotlin.jvm.JvmStatic

class HttpRequest(
        val priority: Int,
        val method: String,
        val url: String,
        val headers: HttpHeaders,
        val body: HttpRequestBody?,
        val logContext: String?
) {

    class Builder {

        private var priority = 16
        private var method = "GET"
        private var url: String? = null
        private val headers = ArrayList<HttpHeader>()
        private var body: HttpRequestBody? = null
        private var logContext: String? = null

        fun priority(priority: Int) = apply { this.priority = priority }

        fun method(method: String) = apply { this.method = method }

        fun url(url: String) = apply { this.url = url }

        /**
         * Repeating a name adds another header instead of replacing the earlier one. Lookup by
         * name then returns the first value added.
         */
        fun header(name: String, value: String) = apply { headers += HttpHeader(name, value) }

        fun body(body: HttpRequestBody?) = apply { this.body = body }

        fun logContext(logContext: String?) = apply { this.logContext = logContext }

        fun build() = HttpRequest(
                priority = priority,
                method = method,
                url = checkNotNull(url),
                headers = HttpHeaders(headers),
                body = body,
                logContext = logContext
        )
    }

    companion object {

        @JvmStatic
        fun builder() = Builder()
    }
}
