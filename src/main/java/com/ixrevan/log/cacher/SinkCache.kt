/*
 * Holds a shared set of cache processors. flush returns at once and runs every processor's
 * processDir on one background thread. shutdown cancels that scope.
 */
package com.ixrevan.log.cacher

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object SinkCache {

    /**
     * With a single thread, processors interleave only at suspension points. After shutdown, flush
     * starts nothing.
     */
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    /**
     * Registering the same processor twice keeps one entry, and flush can iterate the set while it
     * is modified.
     */
    private val processors = CopyOnWriteArraySet<CacheProcessor>()

    // Runs every registered processor concurrently and waits for all of them.
    fun flush() {
        scope.launch {
            processors.map { processor -> async { processor.processDir() } }
                .awaitAll()
        }
    }

    fun registerProcessor(processor: CacheProcessor) = processors.add(processor)

    fun unregisterProcessor(processor: CacheProcessor) = processors.remove(processor)

    fun shutdown() {
        scope.cancel()
    }
}
