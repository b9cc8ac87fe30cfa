package com.selmetec.youla.network

import android.util.Log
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

class HttpLoggingInterceptor : Interceptor {

    private val tag = "OkHttpLogger"
    /**
     * Log.d output is cut into pieces of at most this many characters by splitBody.
     */
    private val maxChunkLength: Int = 3096
    private val charset : Charset = Charset.forName("UTF-8")
    private val pngMediaType : String = "image/png"
    private val jpegMediaType : String = "image/jpeg"
    private val jpgMediaType : String = "image/jpg"
    /**
     * Logged in place of a body when the body is null (emptyBody) or when reading it throws
     * IOException (failedText).
     */
    private val emptyBody : String = "empty"
    private val failedText: String = "FAILD"
    /**
     * BODY logs headers and bodies, while HEADERS skips both body reads and their chunk logging;
     * it is a public var, so it can be changed after construction.
     */
    var level: Level = Level.BODY

    enum class Level {
        HEADERS, BODY
    }

    /**
     * Cuts the text into consecutive substrings of maxChunkLength characters, with the last one
     * holding the rest. A text shorter than the limit, including an empty one, comes back as one
     * chunk. For 7000 characters, 7000 / 3096 = 2, so idx runs 0..2 and yields 0–3096, 3096–6192
     * and 6192–7000.
     */
    private fun splitBody(body: String) : List<String> {
        val chunks: MutableList<String> = mutableListOf()
        var pointer = 0
        if (body.length < maxChunkLength) {
            chunks.add(body)
            return chunks
        }
        for (idx in pointer..body.length / maxChunkLength) {
            if (((idx+1)*maxChunkLength)>=body.length) {
                chunks.add(body.substring(idx*maxChunkLength, body.length))
            } else {
                chunks.add(body.substring(idx*maxChunkLength, ((idx+1)*maxChunkLength)))
            }
        }
        return chunks
    }

    /**
     * Writes the body into a local Buffer through writeTo and decodes it as UTF-8; a null body
     * gives emptyBody and an IOException gives failedText.
     */
    private fun readRequestBody(body: RequestBody?): String {
        if (body == null) return emptyBody
        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            unescapeUnicode(buffer.readString(charset))
        } catch (e: IOException) {
            failedText
        }
    }

    /**
     * JPEG and PNG bodies are not read; their media type string is logged instead. Other bodies
     * are fully buffered by request(Long.MAX_VALUE) and read from a clone of the source buffer, so
     * the buffered bytes stay in place for the code that later consumes the response.
     */
    private fun readResponseBody(body: ResponseBody?): String {
        if (body == null) {
            return emptyBody
        }
        when {
            body.contentType() != null && body.contentType() == jpgMediaType.toMediaType() -> return jpgMediaType
            body.contentType() != null && body.contentType() == jpegMediaType.toMediaType() -> return jpegMediaType
            body.contentType() != null && body.contentType() == pngMediaType.toMediaType() -> return pngMediaType
            else -> return try {
                val source = body.source()
                source.request(Long.MAX_VALUE)
                unescapeUnicode(source.buffer.clone().readString(charset))
            } catch (e: IOException) {
                failedText
            }
        }
    }

    private fun unescapeUnicode(str: String): String {
        val b = StringBuilder(str.length)
        var i = 0
        val l = str.length
        while (i < l) {
            var c = str[i++]
            if (c == '\\' && i < l) {
                c = str[i++]
                if (c == 'u') {
                    try {
                        c = Integer.parseInt(str.substring(i, i + 4), 16).toChar()
                        i += 4
                    } catch (e: NumberFormatException) {
                        return ""
                    } catch (e: IndexOutOfBoundsException) {
                        return ""
                    }
                }
            }
            b.append(c)
        }
        return b.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The measured duration also covers the request body logging that runs before proceed.
        val startNs = System.nanoTime()
        var response: Response?

        try {
            // The URL is broken onto separate lines after ? and & and then percent-decoded with
            // UTF-8.
            Log.d(tag, String.format(Locale.US, "******************************************\nSending request %s\nMethod: %s\nTimeouts:%s\nHeaders: %s\n",
                    URLDecoder.decode(request.url.toString().replace("&", "&\n").replace("?", "?\n"), charset.name()),
                    request.method,
                    chain.connectTimeoutMillis(),
                    request.headers))
        } catch (e: Exception) {
        }

        if (this.level == Level.BODY)
            // The first chunk carries a Body: label and later chunks follow bare. Each line is
            // prefixed with scheme, host and encoded path, which leaves out the query.
            splitBody(readRequestBody(request.body)).forEachIndexed { index, chunk ->
                val msg = if (index == 0) "request: %s\nBody: %s" else "request: %s\n%s"
                Log.d(tag, String.format(Locale.US, msg, request.url.scheme + "://" + request.url.host + request.url.encodedPath, chunk))
            }

        response = chain.proceed(request)
        // Elapsed nanoseconds, divided by 1e6 below to print milliseconds.
        val tookMs = System.nanoTime() - startNs
        val responseBody = response.body

        try {
            // For image responses only the URL and duration are logged; code, message, timeout and
            // headers are left out.
            when (isImageType(responseBody?.contentType())) {
                true -> Log.d(tag, String.format(Locale.US, "******************************************\nReceived response %s\nin %1fms%n\n",
                        URLDecoder.decode(response.request.url.toString().replace("&", "&\n").replace("?", "?\n"), charset.name()), tookMs / 1e6))
                false -> Log.d(tag, String.format(Locale.US, "******************************************\nReceived response %s\nin %1fms%n\nCode:%s %s\nTimeouts:%s\nHeaders: %s\n",
                        URLDecoder.decode(response.request.url.toString().replace("&", "&\n").replace("?", "?\n"), charset.name()), tookMs / 1e6, response.code, response.message, chain.connectTimeoutMillis(), response.headers))
            }
        } catch (e: Exception) {
        }

        if (this.level == Level.BODY)
            splitBody(readResponseBody(responseBody)).forEachIndexed { index, chunk ->
                val msg = if (index == 0) "request: %s\nBody: %s" else "request: %s\n%s"
                Log.d(tag, String.format(Locale.US, msg, request.url.scheme + "://" + request.url.host + request.url.encodedPath, chunk))
            }

        return response
    }

    /**
     * Only image/jpg and image/png count here, compared as parsed MediaType objects.
     */
    private fun isImageType(type: MediaType?): Boolean {
        if (type != null && (type == this.jpgMediaType.toMediaType() || type == this.pngMediaType.toMediaType()))
            return true
        return false
    }

}
