/*
 * Collects written bytes in memory, with a starting buffer sized from an expected content length.
 * The buffer is handed back without copying when it is exactly full.
 */
package ru.ok.android.commons.http

import java.io.ByteArrayOutputStream
import java.util.Arrays

internal class HttpBufferOutputStream private constructor(initialBufSize: Int) : ByteArrayOutputStream(initialBufSize) {

    private constructor() : this(32)

    val bytes: ByteArray
        get() {
            if (count == buf.size) {
                return buf
            } else {
                return Arrays.copyOf(buf, count)
            }
        }

    companion object {

        fun withContentLength(contentLength: Long): HttpBufferOutputStream {
            if (contentLength >= 0) {
                // A known length is capped at DEFAULT_BUFFER_SIZE, so a length of 10 starts a
                // 10-byte buffer. A negative length falls back to 32.
                return HttpBufferOutputStream(minOf(contentLength, DEFAULT_BUFFER_SIZE.toLong()).toInt())
            } else {
                return HttpBufferOutputStream()
            }
        }
    }
}
