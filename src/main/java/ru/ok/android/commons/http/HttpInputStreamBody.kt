/*
 * Wraps an input stream as a single-use body. The stream can be taken only once, so reading bytes
 * or writing the body out uses it up. Close always closes the raw stream, even after it was handed
 * out.
 */
package ru.ok.android.commons.http

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicReference

class HttpInputStreamBody @JvmOverloads constructor(
        private val rawStream: InputStream,
        override val contentLength: Long = -1
) : HttpResponseBody, HttpRequestBody {

    private val streamRef = AtomicReference(rawStream)

    // The underlying stream can be handed out only once
    override val stream: InputStream
        get() = streamRef.getAndSet(null) ?: error("Already open")

    override val repeatable: Boolean
        get() = false

    @get:Throws(IOException::class)
    override val bytes: ByteArray
        get() = super<HttpResponseBody>.bytes

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        // Goes through the stream getter, so a second write, or a write after bytes, fails with
        // "Already open".
        this.stream.copyTo(stream)
    }

    @Throws(IOException::class)
    override fun close() {
        rawStream.close()
    }
}
