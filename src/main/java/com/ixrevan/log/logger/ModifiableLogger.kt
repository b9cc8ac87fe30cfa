/*
 * Forwards each message to every logger currently added, in the order added; the set can be
 * changed with add and clear while other threads log. With no loggers added, messages are dropped.
 */
package com.ixrevan.log.logger

import java.util.concurrent.CopyOnWriteArrayList

internal class ModifiableLogger : Logger {

    /**
     * Copy-on-write: each call iterates a snapshot, so add or clear during a call neither throws
     * nor changes who receives that message.
     */
    private val loggers = CopyOnWriteArrayList<Logger>()

    override fun d(tag: String, message: String, throwable: Throwable?) {
        loggers.forEach { it.d(tag, message, throwable) }
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        loggers.forEach { it.e(tag, message, throwable) }
    }

    override fun i(tag: String, message: String, throwable: Throwable?) {
        loggers.forEach { it.i(tag, message, throwable) }
    }

    override fun v(tag: String, message: String, throwable: Throwable?) {
        loggers.forEach { it.v(tag, message, throwable) }
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        loggers.forEach { it.w(tag, message, throwable) }
    }

    fun add(logger: Logger) {
        loggers.add(logger)
    }

    fun clear() {
        loggers.clear()
    }
}
