/*
 * Times the cache through BackgroundWorkManager: a periodic job, registered with the repository's
 * timeout, flushes a copy of the cache to onExpiration and clears it. jobId holds that job's id,
 * or the NO_JOB_ID sentinel when none is registered, and isTimeoutScheduled compares against that
 * sentinel. dispose cancels the job and empties the cache, so the next cacheData schedules a fresh
 * job.
 */
package ru.pelraro.impl

import ru.pelraro.logger.Logger
import ru.pelraro.workmanager.BackgroundWorkManager
import java.util.UUID
import java.util.concurrent.Executor

class BackgroundCacheRepository<T>(
    capacity: Int,
    private val timeout: Long,
    private val workManager: BackgroundWorkManager,
    private val onExpiration: (List<T>) -> Unit,
    private val logger: Logger,
    private val callbackExecutor: Executor
) : AbstractCacheRepository<T>(capacity, onExpiration, logger, callbackExecutor) {

    companion object {

        // Marks that no periodic job is scheduled
        private val NO_JOB_ID = UUID.randomUUID()
    }

    private var jobId = NO_JOB_ID

    private fun cancelJob() {
        synchronized(jobId) {
            logger.log("BackgroundCacheRepository cancelJob")
            workManager.cancelJob(jobId)
            // Resetting to the sentinel makes isTimeoutScheduled return false, so the next
            // cacheData registers a new job.
            jobId = NO_JOB_ID
        }
    }

    private fun scheduleJob() {
        jobId = workManager.runPeriodicJob(timeout) {
            logger.log("BackgroundCacheRepository scheduleJob")
            val cache = getCache().toMutableList()
            callbackExecutor.execute {
                onExpiration(cache)
            }
            clearCache()
        }
    }

    override fun dispose() {
        logger.log("BackgroundCacheRepository dispose")
        cancelJob()
        clearCache()
    }

    override fun isTimeoutScheduled(): Boolean {
        synchronized(jobId) {
            return jobId != NO_JOB_ID
        }
    }

    override fun scheduleTimeout() {
        logger.log("BackgroundCacheRepository scheduleTimeout")
        synchronized(jobId) {
            scheduleJob()
        }
    }

    /**
     * Runs after a capacity flush, so with the factory's 15-minute timeout the next periodic flush
     * comes a full 15 minutes after that flush.
     */
    override fun restartTimeout() {
        cancelJob()
        scheduleJob()
    }
}
