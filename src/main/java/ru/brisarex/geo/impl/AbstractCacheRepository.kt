/*
 * Buffers items in a list and hands them in batches to onExpiration on callbackExecutor, either
 * when the count reaches capacity or when a timer supplied by a subclass fires. The first
 * cacheData call starts the timer through isTimeoutScheduled and scheduleTimeout, and a flush by
 * capacity restarts it. getSnapshot both copies and empties the list, so each batch is delivered
 * once.
 */
package ru.brisarex.geo.impl

import java.util.concurrent.Executor

import ru.brisarex.geo.cache.CacheRepository
import ru.brisarex.geo.logger.Logger

abstract class AbstractCacheRepository<T> (
    private val capacity: Int,
    private val onExpiration: (List<T>) -> Unit,
    private val logger: Logger,
    private val callbackExecutor: Executor
) : CacheRepository<T> {

    private var items: MutableList<T> = mutableListOf()
    abstract fun scheduleTimeout()
    abstract fun restartTimeout()
    abstract fun isTimeoutScheduled(): Boolean

    private fun addToCache(data: T) {
        items.add(data)
        logger.log("AbstractCacheRepository putToCache, size: %d", items.size)
        // With capacity 100, the 100th add sends a batch of 100 items and leaves the list empty;
        // restartTimeout then measures the next timed flush from this moment.
        if (items.size >= capacity) {
            val snapshot = getSnapshot()
            callbackExecutor.execute { onExpiration(snapshot) }
            clearCache()
            restartTimeout()
        }
    }

    private fun addAllToCache(data: List<T>) {
        logger.log("BackgroundCacheRepository putToCache")
        // Each item passes through addToCache, so one long list can flush several batches; for
        // example, 250 items with capacity 100 send two batches of 100 and keep 50.
        data.forEach { addToCache(it) }
    }

    protected fun clearCache() = synchronized(items) {
        logger.log("AbstractCacheRepository clearCache")
        items = mutableListOf()
    }

    override fun cacheData(data: T) = synchronized(items) {
        // The timer starts lazily on the first call; later calls see it as scheduled and leave it
        // running.
        if (!isTimeoutScheduled()) {
            scheduleTimeout()
        }
        logger.log("AbstractCacheRepository cacheData")
        addToCache(data)
    }

    override fun cacheData(data: List<T>) = synchronized(items) {
        if (!isTimeoutScheduled()) {
            scheduleTimeout()
        }
        logger.log("AbstractCacheRepository cacheData")
        addAllToCache(data)
    }

    override fun getSnapshot(): List<T> = synchronized(items) {
        // The copy is returned and the field gets a new empty list, so items added later never
        // reach the returned batch.
        val snapshotOfData = items.toMutableList()
        logger.log("AbstractCacheRepository clearCache")
        items = mutableListOf()
        snapshotOfData
    }

    /**
     * Flushes whatever is buffered, even if the list is empty. dispose runs on the callback
     * executor only after onExpiration returns, so the timer stops after delivery.
     */
    override fun processCurrent() = synchronized(items) {
        logger.log("AbstractCacheRepository processCurrent, size: %d", items.size)
        val snapshot = getSnapshot()
        callbackExecutor.execute {
            onExpiration(snapshot)
            dispose()
        }
    }
}
