/*
 * Copies the device's logcat main and system buffers into two files beside the default log path
 * instead of writing messages itself, which is why canWrite is false and writeImpl does nothing.
 * start recreates both files on the executor, writes the header to the main file and schedules a
 * collection task. Each run waits up to waitTime, appends the latest logcat lines for each buffer
 * whose file is under maxFileSize, clears logcat and reschedules itself. The cycle ends when stop
 * clears running and wakes the task, or once both files reach maxFileSize.
 */
package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import com.vk.log.settings.LogcatSettings
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

class LogcatFileWritable(
    fileManager: FileManager,
    private val logcatSettings: LogcatSettings
) : FileWritable(fileManager) {
    private val waitLock = Object()
    /**
     * Set by start and cleared by stop. collectLogs reschedules itself only while this is true.
     */
    private var running = false
    private val mainBuffer = StringBuilder(logcatSettings.bufferBytes)
    private val systemBuffer = StringBuilder(logcatSettings.bufferBytes)

    private lateinit var fileMain: File
    private lateinit var fileSystem: File

    override fun init() {
        // With defaultLogPath "/logs/app", these become "/logs/app-main.log" and
        // "/logs/app-system.log".
        fileMain = File(File("$defaultLogPath-main.log").toURI())
        fileSystem = File(File("$defaultLogPath-system.log").toURI())
        start()
    }

    override fun release() {
        stop()
    }

    override fun getFiles() = mutableListOf(fileMain, fileSystem)

    override fun canWrite() = false

    override fun writeImpl(msg: String, sync: Boolean) {/*no-op*/ }

    private val logTask = Runnable { collectLogs() }

    fun start() {
        if (running) return
        running = true
        executor.execute { resetFiles() }
    }

    /**
     * notify wakes a task blocked in wait early; once stop releases waitLock, that task does one
     * last dump and does not reschedule because running is false. stop waits up to 500 ms for the
     * executor.
     */
    fun stop() {
        if (!running) return
        synchronized(waitLock) {
            if (running) {
                running = false
                waitLock.notify()
            }
            try {
                if (!executor.isTerminated) {
                    executor.awaitTermination(500, TimeUnit.MILLISECONDS)
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun collectLogs() {
        try {
            synchronized(waitLock) {
                // Returns after waitTime milliseconds, or sooner when stop notifies. Under Java's
                // rules, a waitTime of 0 waits until notified.
                waitLock.wait(logcatSettings.waitTime)
                val dumpedMain = dumpLogFile(fileMain, mainBuffer, "main")
                val dumpedSystem = dumpLogFile(fileSystem, systemBuffer, "system")
                if (dumpedMain || dumpedSystem) {
                    if (running) {
                        // Clearing the device log after a dump keeps the next run from copying the
                        // same lines again, and the buffers are reset for the same reason.
                        runLogcat(null, "logcat", "-c")
                        mainBuffer.setLength(0)
                        systemBuffer.setLength(0)
                        executor.execute(logTask)
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Runs the command with stderr merged into stdout and appends each output line plus a newline
     * to builder. The process is destroyed and the reader closed whatever happens.
     */
    @Suppress("ComplexCondition")
    private fun runLogcat(builder: StringBuilder?, vararg command: String) {
        if (command.isEmpty()) return
        var reader: BufferedReader? = null
        var proc: Process? = null
        try {
            proc = ProcessBuilder().command(*command)
                .redirectErrorStream(true)
                .start()
            reader = BufferedReader(InputStreamReader(proc.inputStream), logcatSettings.bufferBytes)
            var line: String? = reader.readLine()
            while (line != null) {
                builder!!.apply {
                    append(line)
                    append("\n")
                }
                line = reader.readLine()
            }
        } catch (ignore: Exception) {
        } finally {
            proc?.destroy()
            fileManager.closeStream(reader)
        }
    }

    private fun dumpLogFile(file: File, builder: StringBuilder?, type: String): Boolean {
        // A file stops growing once its size reaches maxFileSize. The result tells collectLogs
        // whether this buffer is still being collected.
        val canWrite = file.length() < logcatSettings.maxFileSize
        if (canWrite) {
            runLogcat(
                (builder ?: StringBuilder()).append("\n"),
                "logcat",
                "-t", logcatSettings.bufferLines.toString(),
                "-b", type, "-v", "time", "brief"
            )
            // The builder is emptied after every run that reschedules, so each append carries that
            // run's leading newline and the last bufferLines lines fetched with -t.
            fileManager.appendToFile(builder, file)
        }
        return canWrite
    }

    /**
     * Runs on the executor. The header goes only to the main file, and collection starts only if
     * both files were recreated.
     */
    private fun resetFiles() {
        val header = settings.header.build()
        mainBuffer.setLength(0)
        if (fileManager.recreateFile(fileMain) && fileManager.recreateFile(fileSystem)) {
            fileManager.appendToFile(header, fileMain)
            executor.execute(logTask)
        }
    }

    companion object
}
