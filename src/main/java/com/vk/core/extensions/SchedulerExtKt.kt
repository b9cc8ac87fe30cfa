@file:JvmName("SchedulerExtKt")

package com.vk.core.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Subscribes on the [subscriber] scheduler
 * and delivers notifications on the [observer] scheduler
 */
fun <T : Any> Observable<T>.applyDefaultSchedulers(
    subscriber: Scheduler = Schedulers.io(),
    observer: Scheduler = AndroidSchedulers.mainThread()
): Observable<T> =
    subscribeOn(subscriber)
        .observeOn(observer)

/**
 * Subscribes on the [subscriber] scheduler
 * and delivers notifications on the [observer] scheduler
 */
fun <T : Any> Single<T>.applyDefaultSchedulers(
    subscriber: Scheduler = Schedulers.io(),
    observer: Scheduler = AndroidSchedulers.mainThread()
): Single<T> =
    subscribeOn(subscriber)
        .observeOn(observer)

/**
 * Subscribes on the [subscriber] scheduler
 * and delivers notifications on the [observer] scheduler
 */
fun Completable.applyDefaultSchedulers(
    subscriber: Scheduler = Schedulers.io(),
    observer: Scheduler = AndroidSchedulers.mainThread()
): Completable =
    subscribeOn(subscriber)
        .observeOn(observer)
