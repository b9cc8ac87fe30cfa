/*
 * Uploads a file through non-blocking socket connections driven by one Selector, reporting
 * progress, completion or errors to a VideoUploadListener. doUpload starts one connection, then
 * hands each connect, write and read readiness event to the connection attached to the key. The
 * first upload status any connection reads is kept and passed to connections that connect later.
 * The loop ends when a connection reports completion or on the first error.
 */
package com.selmetec.youla.stories.videostories.ok

import android.net.Uri
import com.selmetec.youla.interfaces.VideoUploadListener
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.SelectionKey
import java.nio.channels.Selector

class OkVideoUploader : VideoUploader {

    /**
     * Null until a connection first reads an upload status; reset on each doUpload call and used
     * for progress.
     */
    private var uploadStatus: OkUploadStatus? = null

    override fun upload(filePath: String, url: String, listener: VideoUploadListener) {
        val videoFile = File(filePath)
        val fileReader = RandomAccessFile(videoFile, "r")
        val uploadUri = Uri.parse(url)
        // use closes the file after doUpload returns or throws.
        fileReader.use { doUpload(it, uploadUri, listener) }
    }

    private fun doUpload(
            file: RandomAccessFile,
            uploadUri: Uri,
            listener: VideoUploadListener
    ) {
        uploadStatus = null
        val connections = arrayListOf<OkHostingSocketConnection>()
        val uploadSize = file.length()
        // Yields true only when the loop breaks on completion; errors report onError and yield
        // false, and the finally closes every connection in the list either way.
        val uploadComplete = try { Selector.open().use { selector ->
            val openConnection = {
                val connection = OkHostingSocketConnection(
                        selector,
                        uploadUri,
                        file,
                        "video.mp4",
                        connections.size
                )
                connection.connect()
                connections.add(connection)
            }
            openConnection()
            loop@ while (true) {
                // A wakeup with no ready keys just selects again.
                if (selector.select() == 0) continue
                val iterator = selector.selectedKeys().iterator()
                for (key: SelectionKey in iterator) {
                    // Removing the key stops the selector from reporting it again after the next
                    // select.
                    iterator.remove()
                    val connection = key.attachment() as? OkHostingSocketConnection ?: continue
                    if (key.isConnectable && connection.state == State.WAITING_FOR_CONNECT) {
                        // Later connections receive the shared status before they finish
                        // connecting.
                        connection.uploadStatus = uploadStatus
                        try {
                            connection.finishConnect()
                        } catch (e: Exception) {
                            connection.close()
                            listener.onError(e)
                            return@use false
                        }
                        continue
                    } else {
                        try {
                            if (key.isWritable) {
                                connection.readyForWrite()
                            }
                            if (key.isReadable) {
                                connection.readyForRead()
                                // once the first upload status arrives, open three more parallel connections
                                if (connection.uploadStatus != null && uploadStatus == null) {
                                    uploadStatus = connection.uploadStatus
                                    // With the first connection this gives four, indexed 0 to 3 by
                                    // connections.size.
                                    for (i in 0 until 3) {
                                        openConnection()
                                    }
                                }
                                // Completion reported by any one connection ends the whole upload.
                                if (connection.isUploadCompleted()) break@loop
                            }
                        } catch (e: Exception) {
                            connection.close()
                            listener.onError(e)
                            return@use false
                        }
                    }
                    updateProgress(listener, uploadSize)
                }
            }
            true
        } } finally { connections.forEach { it.close() } }

        if (uploadComplete) {
            updateProgress(listener, uploadSize)
            listener.onComplete()
        }
    }

    private fun updateProgress(listener: VideoUploadListener, fileSize: Long) {
        uploadStatus?.let {
            // For example, 2500 of 10000 uploaded bytes gives 25; the result is clamped to 0..100.
            val progress = (it.uploadedBytes() * 100 / fileSize).toInt()
            listener.onProgress(progress.coerceIn(0, 100))
        }
    }
}
