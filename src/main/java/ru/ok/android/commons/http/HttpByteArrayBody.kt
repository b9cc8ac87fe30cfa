/*
 * Serves a slice of a byte array as a request or response body. It can be read, written or
 * streamed any number of times, because every access goes back to the same array range.
 */
package ru.ok.android.commons.http

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.OutputStream

class HttpByteArrayBody(
        private val buf: ByteArray,
        private val off: Int,
        private val len: Int
) : HttpRequestBody, HttpResponseBody {

    constructor(buf: ByteArray) : this(buf, 0, buf.size)

    // Returns the backing array itself when it is covered whole, otherwise a copy of the range
    override val bytes: ByteArray
        get() {
            if (off == 0 && len == buf.size) {
                return buf
            }
            return buf.copyOfRange(off, off + len)
        }

    override val contentLength: Long
        get() = len.toLong()

    override val repeatable: Boolean
        get() = true

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        stream.write(buf, off, len)
    }

    /**
     * Each read builds a fresh stream over the range, which is what makes the body repeatable.
     */
    override val stream: ByteArrayInputStream
        get() = ByteArrayInputStream(buf, off, len)

    override fun close() {}
}
