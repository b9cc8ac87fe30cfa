/*
 * Delivers each signal of an Observable, Single, Maybe or Completable on a main-thread Scheduler,
 * hopping only when it is emitted elsewhere. Each extension materializes its source into
 * Notifications, and flatMap passes each one to a private helper. That helper wraps it in a
 * one-item source, adds observeOn only off the main Looper, and dematerializes it back into a
 * value, error or completion.
 */
@file:JvmName("RxMainSchedulerExtKt")

package com.vk.core.extensions

import android.os.Looper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

// Re-emits every event on [mainScheduler], unless it already arrives on the main thread
fun <T : Any> Observable<T>.observeOnMainIfNot(mainScheduler: Scheduler = AndroidSchedulers.mainThread()): Observable<T> {
    // The thread check runs inside the flatMap lambda, so it sees the thread that delivered that
    // particular notification, not the subscribing thread.
    return materialize()
        .flatMap { notification -> observableDematerializeOn(mainScheduler, notification) }
}

fun <T : Any> Single<T>.observeOnMainIfNot(mainScheduler: Scheduler = AndroidSchedulers.mainThread()): Single<T> {
    return materialize()
        .flatMap { notification -> singleDematerializeOn(mainScheduler, notification) }
}

fun <T : Any> Maybe<T>.observeOnMainIfNot(mainScheduler: Scheduler = AndroidSchedulers.mainThread()): Maybe<T> {
    return materialize()
        .flatMapMaybe { notification -> maybeDematerializeOn(mainScheduler, notification) }
}

fun Completable.observeOnMainIfNot(mainScheduler: Scheduler = AndroidSchedulers.mainThread()): Completable {
    // Completable carries no value, so Any is named for the Notification type before the stream is
    // flattened back to a Completable.
    return materialize<Any>()
        .flatMapCompletable { notification -> completableDematerializeOn(mainScheduler, notification) }
}

private fun <T : Any> observableDematerializeOn(mainScheduler: Scheduler, notification: Notification<T>): ObservableSource<T> {
    return Observable.just(notification)
        .run { if (!isOnMainThread()) observeOn(mainScheduler) else this }
        .dematerialize { it }
}

private fun <T : Any> singleDematerializeOn(mainScheduler: Scheduler, notification: Notification<T>): SingleSource<T> {
    // dematerialize yields a Maybe, and toSingle turns it back into a Single, since a materialized
    // Single only carries a value or an error.
    return Single.just(notification)
        .run { if (!isOnMainThread()) observeOn(mainScheduler) else this }
        .dematerialize { it }
        .toSingle()
}

private fun <T : Any> maybeDematerializeOn(mainScheduler: Scheduler, notification: Notification<T>): MaybeSource<T> {
    return Maybe.just(notification)
        .run { if (!isOnMainThread()) observeOn(mainScheduler) else this }
        .dematerialize { it }
}

private fun <T : Any> completableDematerializeOn(mainScheduler: Scheduler, notification: Notification<T>): CompletableSource {
    return Single.just(notification)
        .run { if (!isOnMainThread()) observeOn(mainScheduler) else this }
        .dematerialize { it }
        .ignoreElement()
}

private fun isOnMainThread(): Boolean {
    // myLooper is null on a thread without a Looper, so such a thread counts as off the main
    // thread.
    return Looper.getMainLooper() == Looper.myLooper()
}
