/*
 * Drives one non-blocking SocketChannel through a small state machine. connect registers it for
 * OP_CONNECT with this object as the key's attachment, and finishConnect sends the first request.
 * readyForWrite drains the pending output and then switches the key to OP_READ, while readyForRead
 * collects bytes until one whole answer is in and hands it to onResponse. Reads from the file are
 * synchronized on it, and failures surface as IOException thrown from these callbacks.
 */
package com.selmetec.youla.stories.videostories.ok

import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel

const val HTTP_CODE_SUCCESS = 200
const val HTTP_CODE_NOT_FOUND = 404
const val HTTP_CODE_CREATED = 201
const val HTTP_CODE_RESUME_INCOMPLETE = 308

private const val CRLF = "\r\n"
private const val HEADERS_END = "\r\n\r\n"
private const val READ_BUFFER_SIZE = 16 * 1024
private const val DEFAULT_HTTP_PORT = 80

/**
 * One HTTP/1.1 keep-alive connection to the upload address, driven by the uploader's selector.
 * The first connection asks which bytes the host already holds (a PUT with an empty body and
 * "Content-Range: bytes * /size"); from that answer an [OkUploadStatus] hands out chunks to every
 * connection. Each chunk goes as one PUT with its Content-Range; 201 (or 308) accepts a chunk, 200
 * says the whole file is uploaded. The connection speaks plain HTTP over the socket.
 */
class OkHostingSocketConnection(
        private val selector: Selector,
        private val uploadUri: Uri,
        private val file: RandomAccessFile,
        private val fileName: String,
        private val index: Int
) {

    var state: State = State.INIT
        private set

    var uploadStatus: OkUploadStatus? = null

    private var channel: SocketChannel? = null
    private var key: SelectionKey? = null
    private var output: ByteBuffer? = null
    /**
     * Count of header bytes at the front of output; readyForWrite subtracts it so chunk progress
     * counts only file data.
     */
    private var outputHeadersSize = 0
    private var chunk: OkChunk? = null
    private val response = ByteArrayOutputStream()
    private val readBuffer = ByteBuffer.allocate(READ_BUFFER_SIZE)
    private var lastResponseCode = 0

    private val fileSize: Long = file.length()

    /**
     * A negative port (none in the address) falls back to 80. A non-blocking connect usually does
     * not finish at once, so the key waits for OP_CONNECT and finishConnect completes it.
     */
    fun connect() {
        val host = uploadUri.host ?: throw IOException("No host in upload address")
        val port = if (uploadUri.port > 0) uploadUri.port else DEFAULT_HTTP_PORT
        val socket = SocketChannel.open()
        socket.configureBlocking(false)
        channel = socket
        state = State.WAITING_FOR_CONNECT
        socket.connect(InetSocketAddress(host, port))
        key = socket.register(selector, SelectionKey.OP_CONNECT, this)
    }

    fun finishConnect() {
        val socket = channel ?: return
        try {
            if (!socket.finishConnect()) return
        } catch (e: IOException) {
            close()
            throw e
        }
        // Without an upload status the host is first asked which bytes it holds; with one already
        // set, the next chunk is sent.
        if (uploadStatus == null) {
            sendStatusRequest()
        } else {
            sendNextChunk()
        }
    }

    fun readyForWrite() {
        val socket = channel ?: return
        val buffer = output ?: return
        val before = buffer.position()
        socket.write(buffer)
        // Only bytes past the headers count. Example: with 200 header bytes, a write from position
        // 0 to 1000 gives 1000 - 200 = 800 data bytes, and a write ending at 150 gives -50,
        // clamped to 0.
        chunk?.let { current ->
            val dataWritten = (buffer.position() - maxOf(before, outputHeadersSize)).coerceAtLeast(0)
            current.bytesWritten = minOf(current.len, current.bytesWritten + dataWritten)
        }
        // The request counts as sent only when the buffer is empty; after a partial write the key
        // stays on OP_WRITE and writing resumes on the next call.
        if (!buffer.hasRemaining()) {
            output = null
            state = if (chunk == null) State.WAITING_FOR_UPLOAD_STATUS else State.WAITING_FOR_CHUNK_STATUS
            key?.interestOps(SelectionKey.OP_READ)
        }
    }

    fun readyForRead() {
        val socket = channel ?: return
        readBuffer.clear()
        val read = socket.read(readBuffer)
        // End of stream is an error unless the host has already reported the upload as done.
        if (read < 0) {
            close()
            if (!isUploadCompleted()) throw IOException("Upload connection $index closed by host")
            return
        }
        response.write(readBuffer.array(), 0, read)
        val bytes = response.toByteArray()
        // ISO-8859-1 maps each byte to one char, so indexes in text equal byte offsets and
        // bytes.size - bodyStart is the body length so far.
        val text = String(bytes, Charsets.ISO_8859_1)
        val headersEnd = text.indexOf(HEADERS_END)
        if (headersEnd < 0) return
        val headers = text.substring(0, headersEnd).split(CRLF)
        val contentLength = headerValue(headers, "Content-Length")?.toIntOrNull() ?: 0
        val bodyStart = headersEnd + HEADERS_END.length
        val chunked = headerValue(headers, "Transfer-Encoding")?.contains("chunked", true) == true
        // A chunked body is taken as complete only when the text ends with the zero-size last
        // chunk and its blank line; without Content-Length a plain answer is complete as soon as
        // its headers end.
        if (chunked && !text.endsWith("0$HEADERS_END")) return
        if (!chunked && bytes.size - bodyStart < contentLength) return
        response.reset()
        // The code is the second space-separated field of the status line, e.g. "HTTP/1.1 308
        // Resume Incomplete" gives 308, or 0 when it does not parse.
        lastResponseCode = headers.first().split(' ').getOrNull(1)?.toIntOrNull() ?: 0
        onResponse(headers)
    }

    fun isUploadCompleted(): Boolean = lastResponseCode == HTTP_CODE_SUCCESS ||
            uploadStatus?.isCompleted() == true

    fun close() {
        key?.cancel()
        key = null
        try {
            channel?.close()
        } catch (e: IOException) {
            // Already closed by the host.
        }
        channel = null
        output = null
        state = State.INIT
    }

    private fun onResponse(headers: List<String>) {
        when (state) {
            // 200 means the host has the whole file, 404 that it has none, and 201 or 308 that it
            // holds the ranges in the Range header (none if that header is absent); any other code
            // fails the upload.
            State.WAITING_FOR_UPLOAD_STATUS -> {
                val status = OkUploadStatus(fileSize)
                when (lastResponseCode) {
                    HTTP_CODE_SUCCESS -> status.markUploaded(0, fileSize)
                    HTTP_CODE_NOT_FOUND -> Unit
                    HTTP_CODE_CREATED, HTTP_CODE_RESUME_INCOMPLETE ->
                        headerValue(headers, "Range")?.let { status.markUploadedRanges(it) }
                    else -> throw IOException("Unexpected upload status answer $lastResponseCode")
                }
                uploadStatus = status
                if (!isUploadCompleted()) sendNextChunk()
            }
            State.WAITING_FOR_CHUNK_STATUS -> {
                val current = chunk
                when (lastResponseCode) {
                    HTTP_CODE_SUCCESS -> current?.let { uploadStatus?.chunkUploaded(it) }
                    HTTP_CODE_CREATED, HTTP_CODE_RESUME_INCOMPLETE -> {
                        current?.let { uploadStatus?.chunkUploaded(it) }
                        sendNextChunk()
                    }
                    else -> throw IOException("Chunk upload failed with $lastResponseCode")
                }
            }
            else -> Unit
        }
    }

    private fun sendStatusRequest() {
        chunk = null
        val headers = requestHeaders(contentRange = "bytes */$fileSize", contentLength = 0)
        startWriting(headers.toByteArray(Charsets.ISO_8859_1), ByteArray(0))
        state = State.WAITING_FOR_UPLOAD_STATUS
    }

    private fun sendNextChunk() {
        val next = uploadStatus?.nextChunk()
        if (next == null) {
            // Nothing left for this connection; the others finish their chunks.
            chunk = null
            // Interest ops of 0 keep the socket open but idle, so the selector stops reporting it.
            key?.interestOps(0)
            state = State.INIT
            return
        }
        chunk = next
        val data = ByteArray(next.len.toInt())
        // seek and readFully must stay together; another connection seeking the same file between
        // them would read the wrong bytes.
        synchronized(file) {
            file.seek(next.offset)
            file.readFully(data)
        }
        // Content-Range ends are inclusive: offset 1000 and len 500 give "bytes 1000-1499/size".
        val end = next.offset + next.len - 1
        val headers = requestHeaders(contentRange = "bytes ${next.offset}-$end/$fileSize", contentLength = next.len)
        startWriting(headers.toByteArray(Charsets.ISO_8859_1), data)
        state = State.SENDING_DATA
    }

    private fun startWriting(headers: ByteArray, data: ByteArray) {
        outputHeadersSize = headers.size
        output = ByteBuffer.allocate(headers.size + data.size).apply {
            put(headers)
            put(data)
            flip()
        }
        key?.interestOps(SelectionKey.OP_WRITE)
    }

    /**
     * An empty or missing path becomes "/" and any query is kept, so the request line always has a
     * target; the Host header carries no port.
     */
    private fun requestHeaders(contentRange: String, contentLength: Long): String {
        val path = (uploadUri.encodedPath ?: "/").ifEmpty { "/" } +
                (uploadUri.encodedQuery?.let { "?$it" } ?: "")
        return "PUT $path HTTP/1.1$CRLF" +
                "Host: ${uploadUri.host}$CRLF" +
                "Content-Type: application/octet-stream$CRLF" +
                "Content-Disposition: attachment; filename=\"$fileName\"$CRLF" +
                "Content-Range: $contentRange$CRLF" +
                "Content-Length: $contentLength$CRLF" +
                "Connection: keep-alive$CRLF$CRLF"
    }

    /**
     * Matching the name plus a colon keeps "Range" from matching "Content-Range:"; the first
     * matching line wins.
     */
    private fun headerValue(headers: List<String>, name: String): String? = headers
            .firstOrNull { it.startsWith("$name:", ignoreCase = true) }
            ?.substringAfter(':')
            ?.trim()
}
