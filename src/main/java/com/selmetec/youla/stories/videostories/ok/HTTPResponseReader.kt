/*
 * Reads one HTTP/1.1 answer from a blocking stream byte by byte into a FIFO buffer, then lets
 * callers search the kept text for the result and live-state tags. Nothing counts until the status
 * line prefix is seen; after it, each CRLF-ended line is read as a chunk size and clears the
 * buffer, and the loop ends at a blank line, a zero-size chunk or the end of the stream.
 */
package com.selmetec.youla.stories.videostories.ok

import java.io.InputStream

private const val RESULT_OK_TAG = "result:ok"
private const val RESULT_STATE_LIVE_TAG = "state:LIVE"

internal class HTTPResponseReader(forPlayer: Boolean) {

    private var started = false
    private var chunkSize = 0

    val buffer: FifoByteBuffer =
        if (forPlayer) FifoByteBuffer(110000000)
        else FifoByteBuffer(16000)

    /**
     * While chunkSize is non-zero each byte only counts down the chunk, so a CR inside chunk data
     * never starts a size line.
     */
    fun read(socketInput: InputStream) {
        var byte: Int
        while (socketInput.read().also { byte = it } != -1) {
            buffer.put(byte.toByte())
            if (started && chunkSize == 0 && byte == '\r'.code) {
                byte = socketInput.read()
                if (byte != -1) buffer.put(byte.toByte())
            }
            if (started && chunkSize == 0 &&
                byte == '\n'.code &&
                buffer.endsWith("\r\n\r\n")
            ) break else if (started && chunkSize == 0 &&
                byte == '\n'.code &&
                buffer.endsWith("\r\n")
            ) chunkSize = buffer.lastChunkSize().also {
                buffer.clear()
                if (it == 0) { // end chunks
                    break
                }
            } else if (chunkSize != 0) {
                chunkSize -= 1 // already read 1 byte
            } else if (buffer.endsWith("HTTP/1.1 ")) {
                started = true
            }
        }
    }

    fun isResultOK() = buffer.toString().lineSequence().any { line ->
        line.contains(RESULT_OK_TAG)
    }

    fun isLive() = buffer.toString().lineSequence().any { line ->
        line.contains(RESULT_STATE_LIVE_TAG)
    }
}
