/*
 * Gives each RxJava type a transform that subscribes upstream on the factory's work scheduler and
 * delivers results on the main thread. subscribeOn sets where the source runs, while observeOn
 * switches only the operators after it, so anything chained after transform runs on the main
 * thread.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun Completable.transform(schedulersFactory: SchedulersFactory): Completable =
        subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)

fun <T : Any> Flowable<T>.transform(schedulersFactory: SchedulersFactory): Flowable<T> =
        subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)

fun <T : Any> Maybe<T>.transform(schedulersFactory: SchedulersFactory): Maybe<T> =
        subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)

fun <T : Any> Observable<T>.transform(schedulersFactory: SchedulersFactory): Observable<T> =
        subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)

fun <T : Any> Single<T>.transform(schedulersFactory: SchedulersFactory): Single<T> =
        subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
