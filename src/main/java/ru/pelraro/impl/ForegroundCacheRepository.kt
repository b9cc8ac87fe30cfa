/*
 * Times the cache with a ScheduledExecutorService: scheduleTimeout starts a fixed-rate task that
 * copies the current cache and passes the copy to onExpiration on callbackExecutor.
 * scheduledFuture holds that task, or null when none runs, and lock guards each read and write of
 * it. dispose only cancels the task, so the next cacheData schedules it again.
 */
package ru.pelraro.impl

import ru.pelraro.logger.Logger
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ForegroundCacheRepository<T>(
    capacity: Int,
    timeout: Long,
    backgroundExecutor: ScheduledExecutorService,
    callbackExecutor: Executor,
    onExpiration: (List<T>) -> Unit,
    logger: Logger
) : AbstractCacheRepository<T>(capacity, onExpiration, logger, callbackExecutor) {

    /**
     * These fields keep their own references to constructor arguments because the base class holds
     * its copies privately.
     */
    private val timeoutMillis: Long
    private var scheduledFuture: ScheduledFuture<*>? = null
    private val scheduler: ScheduledExecutorService
    private val callbackExecutor: Executor
    private val onExpiration: (List<T>) -> Unit
    private val logger: Logger

    private val lock: Any = Any()

    init {
        timeoutMillis = timeout
        scheduler = backgroundExecutor
        this.callbackExecutor = callbackExecutor
        this.onExpiration = onExpiration
        this.logger = logger
    }

    private fun cancelScheduledTask() {
        synchronized(lock) {
            // Passing false lets a flush that is already running finish; only later runs are
            // dropped.
            scheduledFuture?.cancel(false)
            scheduledFuture = null
        }
    }

    override fun dispose() {
        logger.log("ForegroundCacheRepository dispose")
        cancelScheduledTask()
    }

    override fun isTimeoutScheduled(): Boolean {
        logger.log("ForegroundCacheRepository isTimeoutScheduled")
        synchronized(lock) {
            return scheduledFuture != null
        }
    }

    override fun scheduleTimeout() {
        logger.log("ForegroundCacheRepository scheduleTimeout")
        synchronized(lock) {
            // Initial delay and period are both timeoutMillis, so with the factory's 180000 ms the
            // first run comes 3 minutes after scheduling and then every 3 minutes.
            scheduledFuture = scheduler.scheduleAtFixedRate({
                val cache = getCache().toMutableList()
                callbackExecutor.execute {
                    onExpiration(cache)
                }
            }, timeoutMillis, timeoutMillis, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Runs after a capacity flush, so the next run is a full period after it rather than on the
     * old schedule.
     */
    override fun restartTimeout() {
        cancelScheduledTask()
        scheduleTimeout()
    }
}
