/*
 * Builds workers for WorkManager, giving PushTokenUpdateWorker the injected token interactor; any
 * other class name yields null.
 */
package com.selmetec.youla.base.push.service

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import javax.inject.Inject
import timber.log.Timber

open class WorkerFactory @Inject constructor(
    private val pushTokenInteractor: PushTokenInteractor
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // A class name that cannot be loaded, or that is not a ListenableWorker, is logged and
        // then treated as unknown.
        val worker = try {
            Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // Returning null leaves the creation to WorkManager's default reflective fallback.
        return when (worker) {
            PushTokenUpdateWorker::class.java -> PushTokenUpdateWorker(appContext, workerParameters, pushTokenInteractor)
            else -> null
        }
    }
}
