package ru.ok.android.commons.http

import java.io.IOException
import java.io.OutputStream

/**
 * Body of an HttpRequest: written whole to the request stream. A body that is not repeatable can
 * be written only once.
 */
interface HttpRequestBody {

    val contentLength: Long
        get() = -1

    val repeatable: Boolean
        get() = false

    // Writes the body into a buffer sized from contentLength.
    @get:Throws(IOException::class)
    val bytes: ByteArray
        get() = HttpBufferOutputStream.withContentLength(contentLength).also { writeTo(it) }.bytes

    @Throws(IOException::class)
    fun writeTo(stream: OutputStream)
}
