/*
 * Schedules a single repeating job with Android WorkManager, and LocalWorker runs it by reading
 * the lambda from companion fields. Each new call overwrites the lambda. Under the REPLACE policy,
 * it also replaces the queued work that has the same unique name. When no lambda is set, as after
 * cancelJob, a run cancels all work with the tag instead.
 */
package ru.brisarex.geo.workmanager.impl

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.brisarex.geo.workmanager.BackgroundWorkManager

class WorkManagerImpl(private val workManager: WorkManager) : BackgroundWorkManager {
    override fun runPeriodicJob(period: Long, job: () -> Unit): UUID {
        staticJob = job
        // Period and initial delay are both in milliseconds, so with period 900000 the first run
        // comes one full period after enqueueing.
        val request = PeriodicWorkRequest.Builder(LocalWorker::class.java, period, TimeUnit.MILLISECONDS)
            .setInitialDelay(period, TimeUnit.MILLISECONDS)
            .addTag("ru.brisarex.geo.workmanager.impl.LocationTrackerWork")
            .build()
        staticJobId = request.id
        workManager.enqueueUniquePeriodicWork("ru.brisarex.geo.workmanager.impl.LocationTrackerWork", ExistingPeriodicWorkPolicy.REPLACE, request)
        return request.id
    }

    override fun cancelJob(id: UUID) {
        // Any other id leaves the current lambda in place and only cancels that work.
        if (id == staticJobId) staticJob = null
        workManager.cancelWorkById(id)
    }

    class LocalWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

        override fun doWork(): Result {
            staticJob?.invoke() ?: WorkManager.getInstance(context).cancelAllWorkByTag("ru.brisarex.geo.workmanager.impl.LocationTrackerWork")
            return Result.success()
        }
    }

    companion object {
        // Shared with LocalWorker, which WorkManager instantiates on its own
        private var staticJob: (() -> Unit)? = null
        private var staticJobId: UUID? = null
    }
}
