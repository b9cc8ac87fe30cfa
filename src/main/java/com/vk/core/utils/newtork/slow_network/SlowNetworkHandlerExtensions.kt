/*
 * Wraps a Single or Observable so that a timer starts on subscription and, if it elapses before a
 * response, runs the handler's callback when its strategy allows. Each wrapper keeps the timer in
 * a local variable captured by its side-effect operators, which dispose it. The try variants
 * return the source unchanged when the handler is null.
 */
package com.vk.core.utils.newtork.slow_network

import com.vk.log.L
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

fun <T : Any> Single<T>.tryHandleSlowNetwork(
    slowNetworkHandler: SlowNetworkHandler?,
    timerScheduler: Scheduler? = null,
): Single<T> = slowNetworkHandler?.let { handleSlowNetwork(it, timerScheduler) } ?: this

fun <T : Any> Single<T>.handleSlowNetwork(
    slowNetworkHandler: SlowNetworkHandler,
    timerScheduler: Scheduler? = null,
): Single<T> {
    var timer: Disposable? = null
    // The timer starts on subscribe; success, error or disposal cancels it, so the callback runs
    // when none of these comes first and the handler's strategy allows it.
    return doOnSubscribe { timer = startTimer(slowNetworkHandler, timerScheduler) }
        .doOnSuccess { timer?.dispose() }
        .doOnError { timer?.dispose() }
        .doOnDispose { timer?.dispose() }
}

fun <T : Any> Observable<T>.tryHandleSlowNetwork(
    slowNetworkHandler: SlowNetworkHandler?,
    timerScheduler: Scheduler? = null,
): Observable<T> = slowNetworkHandler?.let { handleSlowNetwork(it, timerScheduler) } ?: this

fun <T : Any> Observable<T>.handleSlowNetwork(
    slowNetworkHandler: SlowNetworkHandler,
    timerScheduler: Scheduler? = null,
): Observable<T> {
    var timer: Disposable? = null
    // Any emitted item counts as a response, so the first onNext cancels the timer.
    return doOnSubscribe { timer = startTimer(slowNetworkHandler, timerScheduler) }
        .doOnNext { timer?.dispose() }
        .doOnError { timer?.dispose() }
        .doOnDispose { timer?.dispose() }
}

private fun startTimer(slowNetworkHandler: SlowNetworkHandler, scheduler: Scheduler?): Disposable {
    // Single.timer waits on RxJava's computation scheduler; observeOn moves only the callback onto
    // the given scheduler, and any error is logged.
    return Single.timer(slowNetworkHandler.slowNetworkTimeoutSeconds, TimeUnit.SECONDS)
        .run {
            scheduler?.let { observeOn(it) } ?: this
        }
        .subscribe(
            { notifySlowNetwork(slowNetworkHandler) },
            { L.e(it) },
        )
}

private fun notifySlowNetwork(slowNetworkHandler: SlowNetworkHandler) {
    // The strategy is asked only when the timer fires, so connectivity is judged at that moment.
    if (slowNetworkHandler.slowNetworkHandlerStrategy.canBeHandled()) {
        slowNetworkHandler.onSlowNetwork.invoke()
    }
}
