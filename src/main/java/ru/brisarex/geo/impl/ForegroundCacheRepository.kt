/*
 * Provides the timed flush with a fixed-rate task on a ScheduledExecutorService. A non-null
 * scheduledFuture means the task is running, and every read or write of it happens under lock.
 */
package ru.brisarex.geo.impl

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import ru.brisarex.geo.logger.Logger

class ForegroundCacheRepository<T>(
    capacity: Int,
    private val timeout: Long,
    private val backgroundExecutor: ScheduledExecutorService,
    private val callbackExecutor: Executor,
    private val onExpiration: (List<T>) -> Unit,
    private val logger: Logger
) : AbstractCacheRepository<T>(capacity, onExpiration, logger, callbackExecutor) {

    /**
     * Null when no task is scheduled; cancelScheduledTask resets it so that the next cacheData
     * call schedules a new task.
     */
    private var scheduledFuture: ScheduledFuture<*>? = null
    private val lock = Any()

    override fun scheduleTimeout() {
        logger.log("ForegroundCacheRepository scheduleTimeout")
        synchronized(lock) {
            // The first run comes after timeout ms and then repeats every timeout ms. Each run
            // empties the list through getSnapshot and delivers the batch, even when it is empty.
            scheduledFuture =
                backgroundExecutor.scheduleAtFixedRate(
                    {
                        val snapshot = getSnapshot()
                        callbackExecutor.execute { onExpiration(snapshot) }
                    },
                    timeout,
                    timeout,
                    TimeUnit.MILLISECONDS
                )
        }
    }

    override fun restartTimeout() {
        // Cancelling first keeps only one periodic task alive; cancel(false) lets a flush that is
        // already running finish.
        cancelScheduledTask()
        scheduleTimeout()
    }

    override fun isTimeoutScheduled(): Boolean {
        logger.log("ForegroundCacheRepository isTimeoutScheduled")
        return synchronized(lock) { scheduledFuture != null }
    }

    private fun cancelScheduledTask() = synchronized(lock) {
        scheduledFuture?.cancel(false)
        scheduledFuture = null
    }

    /**
     * Only the timer stops; buffered items stay in the list, and a later cacheData call starts a
     * new timer.
     */
    override fun dispose() {
        logger.log("ForegroundCacheRepository dispose")
        cancelScheduledTask()
    }
}
