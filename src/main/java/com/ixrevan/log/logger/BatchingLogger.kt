/*
 * Sends each message at once to the wrapped default logger and also keeps it as a formatted line
 * in memory. flush joins the kept lines into one text, empties the list and passes that text as
 * one info message, tagged with batchName, to each logger that L.getLoggers returns for
 * flushDestination. Appending, clearing, flushing and reading or setting flushDestination all lock
 * this instance.
 */
package com.ixrevan.log.logger

import android.util.Log
import com.ixrevan.log.L
import com.ixrevan.log.LoggerType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @property batchName The batch name
 */
internal class BatchingLogger(
    override val batchName: String,
    private val defaultLogger: Logger,
) : Logger, FlushableLogger {

    /**
     * `guarded by this`
     */
    private val entries = mutableListOf<String>()

    /**
     * Entry destinations
     *
     * By default [LoggerType.KIBANA] is used
     *
     * @see clear
     * @see flush
     */
    @get:Synchronized
    @set:Synchronized
    override var flushDestination: List<LoggerType> = listOf(LoggerType.KIBANA)

    @Synchronized
    private fun append(severity: Int, tag: String, message: String, throwable: Throwable?) {
        // The line is formatted here, so its timestamp is when the call arrived, not when flush
        // runs.
        entries.add(format(severity, tag, message, throwable))
    }

    @Synchronized
    override fun clear() {
        entries.clear()
    }

    override fun d(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.d(tag, message, throwable)
        append(Log.DEBUG, tag, message, throwable)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.e(tag, message, throwable)
        append(Log.ERROR, tag, message, throwable)
    }

    @Synchronized
    override fun flush() {
        // With no entries, no destination logger is called, so empty batches are never sent.
        if (entries.isEmpty()) return

        val text = buildString { entries.forEach { appendLine(it) } }
        // Emptied before sending; a line logged meanwhile by another thread waits for the lock and
        // goes into the next batch.
        entries.clear()

        L.getLoggers(flushDestination).forEach { logger ->
            logger.i(batchName, text)
        }
    }

    override fun i(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.i(tag, message, throwable)
        append(Log.INFO, tag, message, throwable)
    }

    override fun v(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.v(tag, message, throwable)
        append(Log.VERBOSE, tag, message, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.w(tag, message, throwable)
        append(Log.WARN, tag, message, throwable)
    }

    private companion object {

        /**
         * SimpleDateFormat is not thread-safe, hence the lock around its use below; Locale.ROOT
         * keeps the output the same on every device.
         */
        private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT)

        /**
         * Builds "<timestamp> <letter>/<tag>: <message>", where the letter comes from
         * Logger.SEVERITY_LETTER indexed by the android.util.Log level; with a throwable, its
         * stack trace follows on a new line.
         */
        fun format(severity: Int, tag: String, message: String, throwable: Throwable?) = buildString {
            append(synchronized(timestampFormat) { timestampFormat.format(Date()) })
            append(' ')
            append(Logger.SEVERITY_LETTER[severity])
            append('/')
            append(tag)
            append(':')
            append(' ')
            append(message)
            if (throwable != null) {
                appendLine()
                append(Log.getStackTraceString(throwable))
            }
        }

    }

}
