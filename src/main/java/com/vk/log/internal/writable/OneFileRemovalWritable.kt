package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import java.io.File

/**
 * Этот OneFileRemovalWritable создан для того чтобы удалить файл
 * лога по пути по умолчанию
 */
internal class OneFileRemovalWritable(manager: FileManager) : FileWritable(manager) {

    /**
     * Deletion runs on the executor under operationsLock, so it never interleaves with other file
     * operations that hold the same lock.
     */
    override fun init() {
        executor.execute {
            synchronized(operationsLock) {
                val defaultLogFile = File(defaultLogPath)
                fileManager.deleteFile(defaultLogFile)
            }
        }
    }

    /**
     * Nothing is ever written; this writable only removes the default log file.
     */
    override fun canWrite(): Boolean {
        return false
    }

    override fun writeImpl(msg: String, sync: Boolean) {
        // ignore
    }

    override fun release() {
        // ignore
    }

    override fun getFiles(): List<File> = emptyList()
}
