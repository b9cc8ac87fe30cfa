/*
 * By default a response body has an unknown length and is not repeatable. The default bytes reads
 * the whole stream into a buffer sized from contentLength, then closes the stream.
 */
package ru.ok.android.commons.http

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

interface HttpResponseBody : Closeable {

    val contentLength: Long
        get() = -1

    val repeatable: Boolean
        get() = false

    @get:Throws(IOException::class)
    val stream: InputStream

    @get:Throws(IOException::class)
    val bytes: ByteArray
        get() {
            val output = HttpBufferOutputStream.withContentLength(contentLength)
            stream.use { input ->
                input.copyTo(output)
            }
            return output.bytes
        }
}
