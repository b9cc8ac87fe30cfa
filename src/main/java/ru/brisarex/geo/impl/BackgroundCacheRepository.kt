/*
 * Drives the timed flush with a periodic job from BackgroundWorkManager. jobId records whether a
 * job exists. NO_JOB, a random sentinel, means none is scheduled, so isTimeoutScheduled is a
 * comparison against it.
 */
package ru.brisarex.geo.impl

import java.util.UUID
import java.util.concurrent.Executor

import ru.brisarex.geo.logger.Logger
import ru.brisarex.geo.workmanager.BackgroundWorkManager

class BackgroundCacheRepository<T>(
    capacity: Int,
    private val timeout: Long,
    private val workManager: BackgroundWorkManager,
    private val onExpiration: (List<T>) -> Unit,
    private val logger: Logger,
    private val callbackExecutor: Executor
): AbstractCacheRepository<T>(capacity, onExpiration, logger, callbackExecutor) {

    companion object {
        // Sentinel id meaning that no job is scheduled
        private val NO_JOB: UUID = UUID.randomUUID()
    }

    /**
     * Holds NO_JOB until scheduleJob stores the id returned by runPeriodicJob; cancelJob sets it
     * back.
     */
    private var jobId: UUID = NO_JOB

    override fun scheduleTimeout() {
        logger.log("BackgroundCacheRepository scheduleTimeout")
        synchronized(jobId) { scheduleJob() }
    }

    override fun restartTimeout() {
        cancelJob()
        scheduleJob()
    }

    override fun isTimeoutScheduled() = synchronized(jobId) { jobId != NO_JOB }

    private fun scheduleJob() {
        // On each period, the buffered items are snapshotted and delivered on callbackExecutor.
        // The job keeps repeating until cancelJob cancels it by id.
        jobId = workManager.runPeriodicJob(timeout) {
            logger.log("BackgroundCacheRepository scheduleJob")
            val snapshot = getSnapshot()
            callbackExecutor.execute { onExpiration(snapshot) }
            clearCache()
        }
    }

    private fun cancelJob() = synchronized(jobId) {
        logger.log("BackgroundCacheRepository cancelJob")
        workManager.cancelJob(jobId)
        jobId = NO_JOB
    }

    /**
     * Buffered items are dropped without being delivered; call processCurrent instead to deliver
     * them first.
     */
    override fun dispose() {
        logger.log("BackgroundCacheRepository dispose")
        cancelJob()
        clearCache()
    }
}
