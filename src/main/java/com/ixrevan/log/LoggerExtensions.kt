/*
 * Provides shorthand dk, ik, wk and ek calls on L that pass the tag, message and throwable to the
 * matching d, i, w or e call of the KIBANA logger. batchTo runs a scope against a named batch,
 * then flushes that batch to the given loggers.
 */
package com.ixrevan.log

import com.ixrevan.log.logger.FlushableLogger

fun L.dk(tag: String, message: String = "", throwable: Throwable? = null) {
    L.logTo(LoggerType.KIBANA).d(tag, message, throwable)
}

fun L.ik(tag: String, message: String = "", throwable: Throwable? = null) {
    L.logTo(LoggerType.KIBANA).i(tag, message, throwable)
}

fun L.wk(tag: String, message: String = "", throwable: Throwable? = null) {
    L.logTo(LoggerType.KIBANA).w(tag, message, throwable)
}

fun L.ek(tag: String, message: String = "", throwable: Throwable? = null) {
    L.logTo(LoggerType.KIBANA).e(tag, message, throwable)
}

// The batch is always flushed and cleared, even when the scope throws.
internal inline fun L.batchTo(
    loggers: List<LoggerType>,
    batchName: String,
    scope: FlushableLogger.() -> Unit
) {
    val batch = L.batch(batchName)

    // The scope's throwable is held here so it is rethrown only after the flush and clearBatch in
    // finally have run.
    var err: Throwable? = null
    try {
        batch.scope()
    } catch (t: Throwable) {
        err = t
    } finally {
        // Set after the scope runs, so any destination the scope assigns is replaced by loggers.
        batch.flushDestination = loggers
        batch.flush()

        L.clearBatch(batchName)
    }

    err?.let { throw it }
}
