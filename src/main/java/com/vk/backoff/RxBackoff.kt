/*
 * Adds retry-with-delay operators to RxJava Observable and Single. Each failure of the source goes
 * through retryWhen into retryOnError, which asks a Backoff for the next delay. That delay either
 * starts a timer that resubscribes the source or, at zero, ends the stream with the error. The
 * other overloads only build an ExponentialAlgorithm or Backoff and delegate; the Single variant
 * goes through Observable.
 */
package com.vk.backoff

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun <T : Any> Observable<T>.retryWithBackoff(
    algorithm: BackoffAlgorithm,
    maxRetryCount: Int = Int.MAX_VALUE,
    maxElapsedTimeMs: Long = Long.MAX_VALUE,
    filter: (Throwable) -> Boolean = { true },
    doOnRetry: (Throwable, Int) -> Unit = { _, _ -> },
    doOnAbort: (Throwable) -> Unit = {},
    intervalScheduler: Scheduler = Schedulers.computation()
): Observable<T> {
    // The Backoff is built inside defer, so each subscription gets a new instance and retry state
    // is not shared between subscribers.
    return Observable.defer { this.retryWithBackoff(
        backoff = Backoff(
            algorithm = algorithm,
            maxRetryCount = maxRetryCount,
            maxElapsedTimeMs  = maxElapsedTimeMs
        ),
        filter = filter,
        doOnRetry = doOnRetry,
        doOnAbort = doOnAbort,
        intervalScheduler = intervalScheduler
    ) }
}

fun <T : Any> Observable<T>.retryWithExponentialBackoff(
    minIntervalMs: Long = 500L,
    maxIntervalMs: Long = 30000L,
    factor: Float = 1.5f,
    jitter: Float = 0.2f,
    maxRetryCount: Int = Int.MAX_VALUE,
    maxElapsedTimeMs: Long = Long.MAX_VALUE,
    filter: (Throwable) -> Boolean = { true },
    doOnRetry: (Throwable, Int) -> Unit = { _, _ -> },
    doOnAbort: (Throwable) -> Unit = {},
    intervalScheduler: Scheduler = Schedulers.computation()
): Observable<T> {
    // The defaults give delays of at least 500 ms, capped at 30000 ms, with growth factor 1.5 and
    // jitter 0.2; counts and elapsed time are unlimited unless set.
    return this.retryWithBackoff(
        algorithm = ExponentialAlgorithm(
            minIntervalMs = minIntervalMs,
            maxIntervalMs = maxIntervalMs,
            factor = factor,
            jitter = jitter
        ),
        maxRetryCount = maxRetryCount,
        maxElapsedTimeMs  = maxElapsedTimeMs,
        filter = filter,
        doOnRetry = doOnRetry,
        doOnAbort = doOnAbort,
        intervalScheduler = intervalScheduler
    )
}

/**
 * The given Backoff is used as passed, without defer, so every subscriber to the result shares its
 * state.
 */
fun <T : Any> Observable<T>.retryWithBackoff(
    backoff: Backoff,
    filter: (Throwable) -> Boolean = { true },
    doOnRetry: (Throwable, Int) -> Unit = { _, _ -> },
    doOnAbort: (Throwable) -> Unit = {},
    intervalScheduler: Scheduler = Schedulers.computation()
): Observable<T> {
    // retryWhen resubscribes the source each time the returned source emits, and ends the stream
    // when it errors.
    return this.retryWhen {
        it.retryOnError(
            backoff = backoff,
            filter = filter,
            doOnRetry = doOnRetry,
            doOnAbort = doOnAbort,
            scheduler = intervalScheduler
        )
    }
}

fun <T : Any> Single<T>.retryWithExponentialBackoff(
    minIntervalMs: Long = 500L,
    maxIntervalMs: Long = 30000L,
    factor: Float = 1.5f,
    jitter: Float = 0.2f,
    maxRetryCount: Int = Int.MAX_VALUE,
    maxElapsedTimeMs: Long = Long.MAX_VALUE,
    filter: (Throwable) -> Boolean = { true },
    doOnRetry: (Throwable, Int) -> Unit = { _, _ -> },
    doOnAbort: (Throwable) -> Unit = {},
    intervalScheduler: Scheduler = Schedulers.computation()
): Single<T> {
    // singleOrError keeps the Single contract: one item or an error.
    return this.toObservable().retryWithExponentialBackoff(
        minIntervalMs = minIntervalMs,
        maxIntervalMs = maxIntervalMs,
        factor = factor,
        jitter = jitter,
        maxRetryCount = maxRetryCount,
        maxElapsedTimeMs  = maxElapsedTimeMs,
        filter = filter,
        doOnRetry = doOnRetry,
        doOnAbort = doOnAbort,
        intervalScheduler = intervalScheduler
    )
        .singleOrError()
}

private fun Observable<Throwable>.retryOnError(
    backoff: Backoff,
    filter: (Throwable) -> Boolean,
    doOnRetry: (Throwable, Int) -> Unit,
    scheduler: Scheduler,
    doOnAbort: (Throwable) -> Unit
): ObservableSource<*> {
    return this.flatMap { throwable ->
        if (!filter(throwable)) return@flatMap Observable.error<Any>(throwable)
        // interval() is called before retryCount is read, so doOnRetry sees the count as left by
        // this call.
        val interval = backoff.interval()
        // A zero interval from the Backoff means stop retrying.
        if (interval != 0L) {
            doOnRetry(throwable, backoff.retryCount)
            // The timer's single emission makes retryWhen resubscribe after the delay, on the
            // given scheduler.
            Observable.timer(interval, TimeUnit.MILLISECONDS, scheduler)
        } else {
            doOnAbort(throwable)
            Observable.error(throwable)
        }
    }
}
