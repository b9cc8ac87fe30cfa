/*
 * Extends a sink so each payload can be written to a stream, then resent from a stream later.
 */
package com.ixrevan.log.cacher

import java.io.InputStream
import java.io.OutputStream

interface CachableSink<Payload> : Sink<Payload> {

    suspend fun prepareForCache(value: Payload, outputStream: OutputStream)

    suspend fun resendFromCache(inputStream: InputStream): Boolean
}
