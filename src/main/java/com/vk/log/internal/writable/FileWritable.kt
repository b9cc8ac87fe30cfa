/*
 * Base for log writers that target files. init(settings) sets settings, defaultLogPath and the
 * executor from the shared FileManager before calling the subclass init, so subclasses can rely on
 * all three there. write forwards to writeImpl and swallows every failure.
 */
package com.vk.log.internal.writable

import com.vk.log.L
import com.vk.log.internal.utils.FileManager
import com.vk.log.settings.FileSettings
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * An abstract class for writing logs to a file.
 */
abstract class FileWritable constructor(val fileManager: FileManager) {
    var defaultLogPath: String = ""

    var callback: L.Callback? = null

    /**
     * Lock for subclasses to guard their file operations.
     */
    protected val operationsLock = Object()

    /**
     * Reading this before init(settings) throws UninitializedPropertyAccessException.
     */
    lateinit var settings: FileSettings

    protected lateinit var executor: ExecutorService

    protected abstract fun init()

    abstract fun canWrite(): Boolean

    abstract fun release()

    /**
     * Files written from this writable
     */
    abstract fun getFiles(): List<File>

    /**
     * Initializes writable with the given settings
     */
    fun init(settings: FileSettings) {
        this.settings = settings
        defaultLogPath = FileSettings.outputLogPath(settings)
        executor = fileManager.executor
        init()
    }

    /**
     * Try write log message
     */
    fun write(msg: String, sync: Boolean = false) {
        // The sync flag is passed through unchanged, and its meaning is left to writeImpl.
        try {
            writeImpl(msg, sync)
        } catch (ie: InterruptedException) {
            // Catching InterruptedException leaves the flag unset, so this sets it again for code
            // further up the thread to see.
            Thread.currentThread().interrupt()
        } catch (ignore: Throwable) {
        }
    }

    protected abstract fun writeImpl(msg: String, sync: Boolean = false)
}
