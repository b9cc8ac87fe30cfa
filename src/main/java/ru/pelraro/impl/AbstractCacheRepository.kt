/*
 * Buffers items in a list until the capacity is reached or a timer set up by a subclass fires,
 * then hands a copy of the buffered items to an expiration callback on a separate executor. Each
 * cacheData call first makes sure a timeout is scheduled, then appends items one at a time.
 * Subclasses supply the timer through isTimeoutScheduled, scheduleTimeout and restartTimeout, and
 * use getCache and clearCache from their timer tasks.
 */
package ru.pelraro.impl

import ru.pelraro.cache.CacheRepository
import ru.pelraro.logger.Logger
import java.util.concurrent.Executor

abstract class AbstractCacheRepository<T>(
    private val capacity: Int,
    onExpiration: (List<T>) -> Unit,
    private val logger: Logger,
    private val callbackExecutor: Executor
) : CacheRepository<T> {

    /**
     * Internal so that CacheFlushRunnable can invoke it.
     */
    internal val expirationCallback: (List<T>) -> Unit = onExpiration

    private var cache = mutableListOf<T>()

    private fun putToCache(data: T) {
        cache.add(data)
        logger.log("AbstractCacheRepository putToCache, size: %d", cache.size)
        // A full cache is flushed at once and the timeout starts over
        if (cache.size >= capacity) {
            // The callback gets its own copy, because clearCache right after this replaces the
            // list the repository holds.
            val cache = cache.toMutableList()
            callbackExecutor.execute {
                expirationCallback(cache)
            }
            clearCache()
            restartTimeout()
        }
    }

    /**
     * Items go in one by one, so one list can flush several times: with capacity 100 and an empty
     * cache, 250 items cause two flushes of 100 and leave 50 buffered.
     */
    private fun putToCache(data: List<T>) {
        logger.log("BackgroundCacheRepository putToCache")
        for (item in data) {
            putToCache(item)
        }
    }

    override fun cacheData(data: T) {
        // The first item after construction or dispose starts the timer, and later items leave a
        // running timer alone.
        synchronized(cache) {
            if (!isTimeoutScheduled()) {
                scheduleTimeout()
            }
            logger.log("AbstractCacheRepository cacheData")
            putToCache(data)
        }
    }

    override fun cacheData(data: List<T>) {
        synchronized(cache) {
            if (!isTimeoutScheduled()) {
                scheduleTimeout()
            }
            logger.log("AbstractCacheRepository cacheData")
            putToCache(data)
        }
    }

    /**
     * Posts a copy to CacheFlushRunnable, which on callbackExecutor passes it to the expiration
     * callback and then calls dispose.
     */
    override fun processCurrent() {
        synchronized(cache) {
            logger.log("AbstractCacheRepository processCurrent, size: %d", cache.size)
            callbackExecutor.execute(CacheFlushRunnable(cache.toMutableList(), this))
        }
    }

    protected fun clearCache() {
        synchronized(cache) {
            logger.log("AbstractCacheRepository clearCache")
            cache = mutableListOf()
        }
    }

    protected fun getCache(): MutableList<T> {
        return cache
    }

    protected fun setCache(cache: MutableList<T>) {
        this.cache = cache
    }

    abstract fun isTimeoutScheduled(): Boolean

    abstract fun scheduleTimeout()

    abstract fun restartTimeout()
}
