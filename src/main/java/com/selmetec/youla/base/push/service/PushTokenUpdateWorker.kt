/*
 * A background worker that refreshes the push token through the interactor and reports the outcome
 * to WorkManager.
 */
package com.selmetec.youla.base.push.service

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import io.reactivex.Single

class PushTokenUpdateWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val pushTokenInteractor: PushTokenInteractor
) : RxWorker(context, workerParams) {
    private fun successResult() = Result.success()
    private fun retryResult(it: Throwable) = Result.retry()

    /**
     * Any error from refresh becomes a retry result, so WorkManager runs the work again later with
     * its backoff instead of marking it failed.
     */
    override fun createWork(): Single<Result> = pushTokenInteractor
        .refresh()
        .toSingle(::successResult)
        .onErrorReturn(::retryResult)
}
