/*
 * Logs each HTTP exchange to Timber under one tag. It logs the request's URL, method, connect
 * timeout and headers, then the request body at BODY level, then the response in the same way with
 * the elapsed time. Bodies become UTF-8 strings with unicode escapes resolved. They are cut into
 * chunks of at most maxChunkSize characters, one log call per chunk. The response body is read
 * from a cloned buffer, so the Response returned to the caller is still unread.
 */
package com.selmetec.youla.features.network

import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import timber.log.Timber

/**
 * An OkHttp interceptor that logs requests and responses
 */
class HttpLoggingInterceptor : Interceptor {

    private val loggerTag = "OkHttpLogger"

    private val maxChunkSize = 3096

    /* --- Encodings --- */
    private val charset = Charset.forName("UTF-8")

    private val pngType = "image/png"
    private val jpgType = "image/jpg"

    private val jpegType = "image/jpeg"

    private val emptyText = "empty"

    private val failedText = "FAILD"

    /**
     * Bodies shorter than maxChunkSize stay whole; longer ones become consecutive slices, the last
     * one shorter. For 7000 characters, 7000 / 3096 = 2, so i runs 0..2, giving [0,3096),
     * [3096,6192) and [6192,7000).
     */
    private fun splitIntoChunks(body: String): List<String> =
        if (body.length < maxChunkSize) arrayListOf(body) else ArrayList<String>().also { chunks ->
            for (i in 0..(body.length / maxChunkSize)) {
                val beginIndex = i * maxChunkSize
                val endIndex = (i + 1) * maxChunkSize
                if (endIndex >= body.length) {
                    chunks.add(body.substring(beginIndex, body.length))
                } else {
                    chunks.add(body.substring(beginIndex, endIndex))
                }
            }
        }

    /**
     * A null type gives false; only image/jpg and image/png give true, and that decides whether
     * the response log carries code and headers.
     */
    private fun isImageType(type: MediaType?): Boolean {
        type?.let {
            if (it == jpgType.toMediaType() || it == pngType.toMediaType()) {
                return true
            }
        }
        return false
    }

    enum class Level {
        HEADERS,
        BODY
    }

    /**
     * HEADERS skips both body logs; BODY, the default, adds them. The value is read on every
     * intercept call, so changing it takes effect on the next request.
     */
    var level = HttpLoggingInterceptor.Level.BODY

    /**
     * Writes the body into a fresh Buffer and reads it back as UTF-8. A null body gives emptyText,
     * and an IOException gives failedText.
     */
    private fun readRequestBody(body: RequestBody?) = body?.run {
        try {
            Buffer()
                    .apply { this@run.writeTo(this) }
                    .readString(charset)
                    .unescapeUnicode()
        } catch (e: IOException) {
            failedText
        }
    } ?: emptyText

    private fun readResponseBody(body: ResponseBody?) = body?.run {
        // Image bodies log only their type string, so their bytes never reach the log.
        when {
            body.contentType() != null && body.contentType() == jpgType.toMediaType() ->
                jpgType
            body.contentType() != null && body.contentType() == jpegType.toMediaType() ->
                jpegType
            body.contentType() != null && body.contentType() == pngType.toMediaType() ->
                pngType
            else -> {
                try {
                    val source = source()
                    // Pulls the whole body into the source's buffer. Reading a clone leaves the
                    // original bytes in place for whoever consumes the response.
                    source.request(Long.MAX_VALUE) // buffer the entire body
                    source.buffer
                            .clone()
                            .readString(charset)
                            .unescapeUnicode()
                } catch (e: IOException) {
                    failedText
                }
            }
        }
    } ?: emptyText

    /**
     * A backslash followed by u and four hex digits becomes that character. A backslash before any
     * other character is dropped and that character is kept. Missing or non-hex digits make the
     * whole result an empty string, not a partial one.
     */
    private fun String.unescapeUnicode(): String {
        val length = length
        val builder = StringBuilder(length)
        var i = 0
        var char: Char
        while (i < length) {
            char = get(i++)
            if (char == '\\' && i < length) {
                char = get(i++)
                if (char == 'u') {
                    char = try {
                        substring(i, i + 4).toInt(16).toChar()
                    } catch (exception: NumberFormatException) {
                        return ""
                    } catch (exception: IndexOutOfBoundsException) {
                        return ""
                    }
                    i += 4
                }
            }
            builder.append(char)
        }
        return builder.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // Elapsed nanoseconds divided by 1e6 give milliseconds, so 1,500,000 ns logs as 1.5ms.
        val startTime = System.nanoTime()
        Timber.tag(loggerTag).d(
            try {
                // Breaks the URL after each ? and & so every query parameter sits on its own line,
                // then URL-decodes it. Any exception replaces the whole line with failedText.
                String.format(Locale.US, "******************************************\nSending request %s\nMethod: %s\nTimeouts:%s\nHeaders: %s\n",
                        URLDecoder.decode(request.url.toString().replace("&","&\n").replace("?", "?\n"), charset.name()),
                        request.method,
                        chain.connectTimeoutMillis(),
                        request.headers)
            } catch (exception: Exception) {
                failedText
            }
        )
        if (level == Level.BODY) {
            // Only the first chunk carries the Body: label. Every chunk repeats scheme, host and
            // path so that the pieces of one body can be matched up.
            splitIntoChunks(readRequestBody(request.body)).forEachIndexed { index, chunk ->
                Timber.tag(loggerTag).d(
                        String.format(Locale.US, if (index == 0) {
                            "request: %s\nBody: %s"
                        } else {
                            "request: %s\n%s"
                        }, "${request.url.scheme}://${request.url.host}${request.url.encodedPath}", chunk))

            }
        }

        // Read response info
        val response = chain.proceed(request)

        val endTime = System.nanoTime()

        val responseLog = try {
            val decodedUrl = URLDecoder.decode(response.request.url.toString().replace("&","&\n").replace("?", "?\n"), charset.name())
            // Image responses log the URL and time only; all others add code, message, connect
            // timeout and headers.
            if (isImageType(response.body?.contentType())) {
                String.format(
                        Locale.US,
                        "******************************************\nReceived response %s\nin %1fms%n\n",
                        decodedUrl,
                        (endTime - startTime) / 1e6)
            } else {
                String.format(
                        Locale.US,
                        "******************************************\nReceived response %s\nin %1fms%n\nCode:%s %s\nTimeouts:%s\nHeaders: %s\n",
                        decodedUrl,
                        (endTime - startTime) / 1e6,
                        response.code,
                        response.message,
                        chain.connectTimeoutMillis(),
                        response.headers)
            }
        } catch (exception: Exception) {
            failedText
        }
        Timber.tag(loggerTag).d(responseLog)

        if (level == Level.BODY) {
            // Response chunks are labelled with the request's scheme, host and path, not the
            // response's.
            splitIntoChunks(readResponseBody(response.body)).forEachIndexed { index, chunk ->
                Timber.tag(loggerTag).d(
                        String.format(Locale.US, if (index == 0) {
                            "request: %s\nBody: %s"
                        } else {
                            "request: %s\n%s"
                        }, "${request.url.scheme}://${request.url.host}${request.url.encodedPath}", chunk))
            }
        }

        return response
    }
}
