/*
 * Routes log calls to pluggable loggers kept per logger type. Each type owns a ModifiableLogger
 * that collects the added loggers, and both this object and logTo fan each call out through a
 * Group of them. The device log is attached under LOG_CAT at startup, and other types log nothing
 * until addLogger gives them a logger. Named batches are kept apart: each is created on first use
 * and dropped by clearBatch.
 */
package com.ixrevan.log

import com.ixrevan.log.logger.BatchingLogger
import com.ixrevan.log.logger.FlushableLogger
import com.ixrevan.log.logger.LogCatLogger
import com.ixrevan.log.logger.Logger
import com.ixrevan.log.logger.ModifiableLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's log. A plain call goes to every logger type; [logTo] picks types; [batch] collects
 * messages to send together.
 */
object L : Logger {

    /**
     * The map is built from every enum value, so getValue never fails and each type's container
     * exists before anything is added to it.
     */
    private val loggers: Map<LoggerType, ModifiableLogger> =
        LoggerType.values().associateWith { ModifiableLogger() }

    private val batches = ConcurrentHashMap<String, FlushableLogger>()

    init {
        loggers.getValue(LoggerType.LOG_CAT).add(LogCatLogger)
    }

    /** Adds a logger that gets the messages of [type]. */
    fun addLogger(type: LoggerType, logger: Logger) {
        loggers.getValue(type).add(logger)
    }

    /**
     * Every type has an entry, so mapNotNull drops nothing here. Passing the same type twice makes
     * that type's loggers get each message twice.
     */
    fun getLoggers(types: List<LoggerType>): List<Logger> = types.mapNotNull { loggers[it] }

    fun logTo(vararg types: LoggerType): Logger = Group(getLoggers(types.toList()))

    /**
     * getOrPut on a ConcurrentHashMap may build a BatchingLogger that is thrown away when two
     * threads race, but every caller gets the one instance stored.
     */
    internal fun batch(batchName: String): FlushableLogger =
        batches.getOrPut(batchName) { BatchingLogger(batchName, LogCatLogger) }

    internal fun clearBatch(batchName: String) {
        // The entry is removed before it is cleared, so a later batch call with the same name
        // starts a fresh logger.
        batches.remove(batchName)?.clear()
    }

    /**
     * A new Group is made on every call, over the same fixed per-type containers.
     */
    private val all: Logger get() = Group(loggers.values.toList())

    override fun d(tag: String, message: String, throwable: Throwable?) = all.d(tag, message, throwable)
    override fun e(tag: String, message: String, throwable: Throwable?) = all.e(tag, message, throwable)
    override fun i(tag: String, message: String, throwable: Throwable?) = all.i(tag, message, throwable)
    override fun v(tag: String, message: String, throwable: Throwable?) = all.v(tag, message, throwable)
    override fun w(tag: String, message: String, throwable: Throwable?) = all.w(tag, message, throwable)

    private class Group(private val group: List<Logger>) : Logger {
        override fun d(tag: String, message: String, throwable: Throwable?) = group.forEach { it.d(tag, message, throwable) }
        override fun e(tag: String, message: String, throwable: Throwable?) = group.forEach { it.e(tag, message, throwable) }
        override fun i(tag: String, message: String, throwable: Throwable?) = group.forEach { it.i(tag, message, throwable) }
        override fun v(tag: String, message: String, throwable: Throwable?) = group.forEach { it.v(tag, message, throwable) }
        override fun w(tag: String, message: String, throwable: Throwable?) = group.forEach { it.w(tag, message, throwable) }
    }
}

/** The log tag of an object: its class's simple name. */
val Any.TAG: String
    get() = javaClass.simpleName
