package com.selmetec.youla.stories.videostories.ok

private const val CHUNK_SIZE = 512L * 1024L

/**
 * What the host holds of one file, shared by all connections of an upload: the bytes already
 * there and the chunks still to send, handed out one at a time so that no two connections send
 * the same bytes.
 */
class OkUploadStatus(private val fileSize: Long) {

    private val uploaded = BooleanArray(((fileSize + CHUNK_SIZE - 1) / CHUNK_SIZE).toInt())
    private val inProgress = BooleanArray(uploaded.size)

    @Synchronized
    fun markUploaded(start: Long, endExclusive: Long) {
        for (i in uploaded.indices) {
            val offset = i * CHUNK_SIZE
            if (offset >= start && minOf(offset + CHUNK_SIZE, fileSize) <= endExclusive) uploaded[i] = true
        }
    }

    /**
     * Reads a Range answer such as "bytes=0-1048575" (several ranges may stand, comma-separated).
     */
    fun markUploadedRanges(range: String) {
        range.substringAfter('=').split(',').forEach { part ->
            val bounds = part.trim().split('-')
            val start = bounds.getOrNull(0)?.toLongOrNull() ?: return@forEach
            val end = bounds.getOrNull(1)?.toLongOrNull() ?: return@forEach
            markUploaded(start, end + 1)
        }
    }

    @Synchronized
    fun nextChunk(): OkChunk? {
        val i = uploaded.indices.firstOrNull { !uploaded[it] && !inProgress[it] } ?: return null
        inProgress[i] = true
        val offset = i * CHUNK_SIZE
        return OkChunk(offset, minOf(CHUNK_SIZE, fileSize - offset))
    }

    @Synchronized
    fun chunkUploaded(chunk: OkChunk) {
        val i = (chunk.offset / CHUNK_SIZE).toInt()
        inProgress[i] = false
        uploaded[i] = true
    }

    @Synchronized
    fun isCompleted(): Boolean = uploaded.all { it }

    @Synchronized
    fun uploadedBytes(): Long = uploaded.indices.sumOf { i ->
        if (uploaded[i]) minOf(CHUNK_SIZE, fileSize - i * CHUNK_SIZE) else 0L
    }
}
