/*
 * Adds retry with backoff to RxJava Single and Observable. The Single variant turns itself into an
 * Observable, hands off to the Observable variant and converts back with singleOrError. The
 * Observable variant wraps retryWhen and passes its stream of errors to buildRetryFlow, which runs
 * each error through RetryAttemptMapper with the caller's filter, backoff, callbacks and
 * scheduler.
 */
package ru.ok.android.webrtc.utils.retry

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import obnovel.DefaultObservableErrorHandler
import obnovel.DefaultObservableRetryFilter
import obnovel.DefaultObservableThrowableHandler
import obnovel.DefaultRetryFilter
import obnovel.DefaultThrowableHandler
import obnovel.NoOpErrorHandler
import obnovel.RetryAttemptMapper

private fun buildRetryFlow(
    filter: (Throwable) -> Boolean,
    backoff: Backoff,
    doOnRetry: (Throwable, Int) -> Unit,
    intervalScheduler: Scheduler,
    doOnAbort: (Throwable) -> Unit,
    attempts: Observable<Throwable>
): ObservableSource<*> {
    // retryWhen resubscribes upstream whenever this flow emits, and it ends the source with the
    // same error or completion when this flow errors or completes. What each error maps to
    // therefore decides between a retry and an abort.
    return attempts.flatMap(
        RetryAttemptMapper(
            filter = filter,
            backoff = backoff,
            doOnRetry = doOnRetry,
            intervalScheduler = intervalScheduler,
            doOnAbort = doOnAbort
        )
    )
}

private typealias OnRetry = (throwable: Throwable, attempt: Int) -> Unit

/**
 * The defaults are separate handler instances from those the Observable overload uses, even though
 * this overload delegates to it.
 */
fun <T : Any> Single<T>.retryWithBackoff(
    backoff: Backoff,
    filter: (Throwable) -> Boolean = DefaultRetryFilter.instance,
    doOnRetry: OnRetry = NoOpErrorHandler.instance,
    doOnAbort: (Throwable) -> Unit = DefaultThrowableHandler.instance,
    intervalScheduler: Scheduler = Schedulers.computation(),
): Single<T> =
    toObservable()
        .retryWithBackoff(
            backoff = backoff,
            filter = filter,
            doOnRetry = doOnRetry,
            doOnAbort = doOnAbort,
            intervalScheduler = intervalScheduler
        ).singleOrError()

fun <T : Any> Observable<T>.retryWithBackoff(
    backoff: Backoff,
    filter: (Throwable) -> Boolean = DefaultObservableRetryFilter.instance,
    doOnRetry: OnRetry = DefaultObservableErrorHandler.instance,
    doOnAbort: (Throwable) -> Unit = DefaultObservableThrowableHandler.instance,
    intervalScheduler: Scheduler = Schedulers.computation(),
): Observable<T> =
    retryWhen { attempts ->
        buildRetryFlow(filter, backoff, doOnRetry, intervalScheduler, doOnAbort, attempts)
    }
