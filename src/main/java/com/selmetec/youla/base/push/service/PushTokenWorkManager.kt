/*
 * Schedules the periodic push token refresh with WorkManager, running PushTokenUpdateWorker only
 * while the network is connected and the battery is not low.
 */
package com.selmetec.youla.base.push.service

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

class PushTokenWorkManager @Inject constructor(
    private val workManagerProvider: Provider<WorkManager>
) {
    fun enqueuePeriodicUpdate(repeatInterval: Long, timeUnit: TimeUnit) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val request: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
            PushTokenUpdateWorker::class.java,
            repeatInterval,
            timeUnit
        )
            .setConstraints(constraints)
            .addTag(WORK_PUSH_TOKEN_UPDATE)
            .build()

        // The unique name WORK_PUSH_TOKEN_UPDATE with REPLACE means each call cancels any existing
        // schedule and starts the new interval, so repeated calls never stack duplicate jobs.
        workManagerProvider.get().enqueueUniquePeriodicWork(
            WORK_PUSH_TOKEN_UPDATE,
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }
}
