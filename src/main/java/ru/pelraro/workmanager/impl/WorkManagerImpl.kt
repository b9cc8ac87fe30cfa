/*
 * Runs a single periodic job through WorkManager under the unique name "LocationTrackerJob". The
 * job lambda and its request id live in companion fields shared by every instance, so each
 * runPeriodicJob call replaces both the stored job and the enqueued work. Each LocalWorker run
 * invokes the stored job. If there is none, as after cancelJob or in a new process, the worker
 * cancels the unique work.
 */
package ru.pelraro.workmanager.impl

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.pelraro.workmanager.BackgroundWorkManager
import java.util.UUID
import java.util.concurrent.TimeUnit

class WorkManagerImpl(private val workManager: WorkManager) : BackgroundWorkManager {

    override fun runPeriodicJob(period: Long, job: () -> Unit) : UUID {
        staticJob = job

        // The period is in milliseconds, and the first run waits one full period.
        val periodicTask: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(LocalWorker::class.java, period, TimeUnit.MILLISECONDS)
                        .setInitialDelay(period, TimeUnit.MILLISECONDS)
                        .build()
        staticJobId = periodicTask.id

        workManager.enqueueUniquePeriodicWork("LocationTrackerJob",
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicTask)

        return periodicTask.id
    }

    override fun cancelJob(id: UUID) {
        // Cleared before cancelling, so a run that starts meanwhile finds no job and cancels its
        // own work.
        if (id == staticJobId) staticJob = null
        workManager.cancelWorkById(id)
    }

    class LocalWorker(val context : Context, parameters: WorkerParameters) :
            Worker(context, parameters) {

        override fun doWork(): Result {
            // Without a registered job there is nothing to run, so this unique work is cancelled.
            staticJob?.invoke() ?: WorkManager.getInstance(context).cancelUniqueWork("LocationTrackerJob")

            return Result.success()
        }

    }

    companion object {
        /**
         * Held only in memory, so it is null in a new process.
         */
        private var staticJob: (()-> Unit)? = null
        private var staticJobId: UUID? = null
    }

}
