package com.ixrevan.log.logger

import com.ixrevan.log.LoggerType

/**
 * Processed logs are stored in this object and flushed via [flush].
 */
internal interface FlushableLogger : Logger {

    /**
     * Used as the tag when a flushed batch is written to its destinations.
     */
    val batchName: String

    /**
     * Entry destinations
     *
     * @see clear
     * @see flush
     */
    var flushDestination: List<LoggerType>

    /**
     * Remove processed log entries.
     *
     * @see flushDestination
     */
    fun clear()

    /**
     * Flush processed log entries into [flushDestination].
     *
     * @see flushDestination
     */
    fun flush()

}
