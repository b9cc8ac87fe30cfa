/*
 * Gives implementing classes one way to subscribe to RxJava sources: upstream work runs on
 * subscribeScheduler, callbacks run on a chosen scheduler, and every resulting Disposable is
 * collected in one CompositeDisposable. Each bindSubscribe overload chains subscribeOn, then
 * observeOn, then subscribe, and passes the result through bindDisposable. Implementers must
 * supply only disposables, and either scheduler default can be overridden. clearDisposables ends
 * everything bound so far.
 */
package com.vk.mvi.core.plugin

import com.vk.mvi.core.internal.executors.MviExecutors
import com.vk.mvi.core.internal.executors.asScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

interface ReactiveExtension {

    /**
     * Every bindSubscribe result is added here, so this container decides how long those
     * subscriptions live. If it has been disposed rather than cleared, RxJava disposes newly added
     * items at once.
     */
    val disposables: CompositeDisposable

    /**
     * Default scheduler for callbacks, built from MviExecutors.stateExecutor.
     */
    val observeScheduler: Scheduler
        get() = MviExecutors.stateExecutor.asScheduler
    
    /**
     * Default scheduler for upstream work: RxJava's shared io pool.
     */
    val subscribeScheduler: Scheduler
        get() = Schedulers.io()

    fun clearDisposables() {
        // clear disposes and removes the current items but leaves the container open, so later
        // bindings still work.
        disposables.clear()
    }

    /**
     * Returns the receiver unchanged so a call can be chained after subscribe.
     */
    fun Disposable.bindDisposable(): Disposable {
        disposables.add(this)
        return this
    }

    fun <T : Any> Single<T>.bindSubscribe(
        scheduler: Scheduler = observeScheduler,
        onSuccess: ((T) -> Unit) = { },
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable {
        // subscribeOn affects the upstream wherever it sits in the chain; observeOn moves only the
        // callbacks below it onto scheduler.
        return this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler)
            .subscribe(
                { onSuccess(it) },
                {
                    // An error consumer is always passed, so errors never reach RxJava's global
                    // error handler; with onError null they are silently dropped.
                    onError?.invoke(it)
                },
            ).bindDisposable()
    }

    fun <T : Any> Maybe<T>.bindSubscribe(
        scheduler: Scheduler = observeScheduler,
        onSuccess: ((T) -> Unit) = { },
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit) = { },
    ): Disposable {
        return this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler)
            .subscribe(
                { onSuccess(it) },
                {
                    onError?.invoke(it)
                },
                {
                    // Runs when the Maybe finishes without a value; onSuccess is not called in
                    // that case.
                    onComplete()
                },
            ).bindDisposable()
    }

    fun <T : Any> Observable<T>.bindSubscribe(
        scheduler: Scheduler = observeScheduler,
        onNext: ((T) -> Unit) = { },
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit) = { },
    ): Disposable {
        return this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler)
            .subscribe(
                {
                    onNext(it)
                },
                {
                    onError?.invoke(it)
                },
                {
                    onComplete()
                },
            ).bindDisposable()
    }

    fun <T : Any> Flowable<T>.bindSubscribe(
        scheduler: Scheduler = observeScheduler,
        onNext: ((T) -> Unit) = { },
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit) = { },
    ): Disposable {
        return this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler)
            .subscribe(
                { onNext(it) },
                {
                    onError?.invoke(it)
                },
                {
                    onComplete()
                },
            ).bindDisposable()
    }

    /**
     * Unlike the other overloads, onError comes before onSuccess, so positional lambdas map
     * differently here.
     */
    fun Completable.bindSubscribe(
        scheduler: Scheduler = observeScheduler,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (() -> Unit) = { },
    ): Disposable {
        return this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler)
            .subscribe(
                { onSuccess() },
                {
                    onError?.invoke(it)
                },
            ).bindDisposable()
    }


    /**
     * These apply the same default schedulers without subscribing; a subscription made from the
     * result is not tracked unless bindDisposable is called on it.
     */
    fun <T : Any> Observable<T>.observeOnDefault(): Observable<T> = this.observeOn(observeScheduler)
    fun <T : Any> Observable<T>.subscribeOnDefault(): Observable<T> = this.subscribeOn(subscribeScheduler)

    fun <T : Any> Flowable<T>.observeOnDefault(): Flowable<T> = this.observeOn(observeScheduler)
    fun <T : Any> Flowable<T>.subscribeOnDefault(): Flowable<T> = this.subscribeOn(subscribeScheduler)

    fun <T : Any> Maybe<T>.observeOnDefault(): Maybe<T> = this.observeOn(observeScheduler)
    fun <T : Any> Maybe<T>.subscribeOnDefault(): Maybe<T> = this.subscribeOn(subscribeScheduler)

    fun <T : Any> Single<T>.observeOnDefault(): Single<T> = this.observeOn(observeScheduler)
    fun <T : Any> Single<T>.subscribeOnDefault(): Single<T> = this.subscribeOn(subscribeScheduler)

    fun Completable.observeOnDefault(): Completable = this.observeOn(observeScheduler)
    fun Completable.subscribeOnDefault(): Completable = this.subscribeOn(subscribeScheduler)

}
