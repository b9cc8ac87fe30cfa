/*
 * Represents one size-bounded log file together with an append stream on it; the file and stream
 * are opened when the chunk is constructed. Callers test isEmpty and isFull against the file's
 * length on disk, and they call truncate to reuse the same file from empty.
 */
package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import java.io.File
import java.io.FileOutputStream

class FileChunk(filePath: String, private val chunkMaxSize: Int, private val fileManager: FileManager) {
    var stream: FileOutputStream? = null
    val file = File(filePath)

    init {
        createChunk()
    }

    /**
     * When the file is missing, it is created and any old stream is replaced. An existing file
     * keeps its open stream, or gets one if none is open.
     */
    fun createChunk() {
        if (!file.exists()) {
            fileManager.createFile(file)
            stream?.let(fileManager::closeStream)
            stream = fileManager.openStream(file)
        } else if (stream == null) {
            stream = fileManager.openStream(file)
        }
    }

    fun isEmpty() = file.length() == 0L

    /**
     * The test is strictly greater: with chunkMaxSize 1024, a 1024-byte file is not full but a
     * 1025-byte file is.
     */
    fun isFull() = file.length() > chunkMaxSize

    /**
     * performs file cleanup to remove all previous content and recreates stream
     */
    fun truncate() {
        // An already empty file keeps its current stream. Otherwise the reopened stream starts
        // writing at offset 0.
        if (file.length() > 0L) {
            fileManager.recreateFile(file)
            stream?.let(fileManager::closeStream)
            stream = fileManager.openStream(file, false)
        }
    }
}
