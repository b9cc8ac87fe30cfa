/*
 * Fans each message out: the default logger receives it first, then every logger in the list, in
 * list order, with the same tag, message and throwable. The list is fixed at construction.
 */
package com.ixrevan.log.logger

internal class GroupLogger(
    private val defaultLogger: Logger,
    private val loggers: List<Logger>,
) : Logger {

    override fun d(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.d(tag, message, throwable)
        // An exception from any logger stops delivery to those after it in the list.
        loggers.forEach { it.d(tag, message, throwable) }
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.e(tag, message, throwable)
        loggers.forEach { it.e(tag, message, throwable) }
    }

    override fun i(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.i(tag, message, throwable)
        loggers.forEach { it.i(tag, message, throwable) }
    }

    override fun v(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.v(tag, message, throwable)
        loggers.forEach { it.v(tag, message, throwable) }
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        defaultLogger.w(tag, message, throwable)
        loggers.forEach { it.w(tag, message, throwable) }
    }

}
