/*
 * Adds a loading flag to Single, Flowable, Observable, Completable and Maybe streams. A caller
 * passes in an AtomicBoolean, and the flag is set to true when a subscriber attaches and back to
 * false on stream events. Each nested transformer returns the upstream with only these side
 * effects added, so it fits into compose(). Streams that share one AtomicBoolean overwrite each
 * other's value, and the last event wins.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Трансформеры, выставляющие флаг загрузки при подписке и сбрасывающие его при событиях потока.
 */
sealed class LoadingTransformer {

/**
 * doOnEvent runs once, on either success or error, so the flag clears when the single result
 * arrives.
 */
class Single<U>(val isLoading: AtomicBoolean) : SingleTransformer<U, U> {
    override fun apply(upstream: io.reactivex.Single<U>): SingleSource<U> = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEvent { _, _ -> isLoading.set(false) }
}

/**
 * doOnEach runs on every onNext, onError and onComplete, so the flag drops at the first item, not
 * at completion.
 */
class Flowable<U>(val isLoading: AtomicBoolean) : FlowableTransformer<U, U> {
    override fun apply(upstream: io.reactivex.Flowable<U>): Publisher<U> = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEach { isLoading.set(false) }
}

class Observable<U>(val isLoading: AtomicBoolean) : ObservableTransformer<U, U> {
    override fun apply(upstream: io.reactivex.Observable<U>): ObservableSource<U> = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEach { isLoading.set(false) }
}

/**
 * The Completable doOnEvent callback receives null on completion or the error on failure; both
 * clear the flag.
 */
class Completable(val isLoading: AtomicBoolean) : CompletableTransformer {
    override fun apply(upstream: io.reactivex.Completable): CompletableSource = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEvent { isLoading.set(false) }
}

/**
 * Success, empty completion and error all reach doOnEvent, so every Maybe outcome clears the flag.
 */
class Maybe<U>(val isLoading: AtomicBoolean) : MaybeTransformer<U, U> {
    override fun apply(upstream: io.reactivex.Maybe<U>): MaybeSource<U> = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEvent { _, _ -> isLoading.set(false) }
}

}
