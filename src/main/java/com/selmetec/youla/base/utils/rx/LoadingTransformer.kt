/*
 * Transformers that keep a shared AtomicBoolean true from subscription until the stream's first
 * signal, one nested class per RxJava stream type; the private constructor leaves only those
 * classes usable. For Single, Maybe and Completable that signal is success, completion or error.
 * For Flowable and Observable every item counts, so a stream emitting three items clears the flag
 * after the first. Disposal before any signal leaves the flag true.
 */
package com.selmetec.youla.base.utils.rx

import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

abstract class LoadingTransformer private constructor() {
    class Single<U>(val isLoading: AtomicBoolean) : SingleTransformer<U, U> {
        override fun apply(upstream: io.reactivex.Single<U>): SingleSource<U> = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEvent { _, _ -> isLoading.set(false) }
    }

    class Maybe<U>(val isLoading: AtomicBoolean) : MaybeTransformer<U, U> {
        override fun apply(upstream: io.reactivex.Maybe<U>): MaybeSource<U> = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEvent { _, _ -> isLoading.set(false) }
    }

    class Completable(val isLoading: AtomicBoolean) : CompletableTransformer {
        override fun apply(upstream: io.reactivex.Completable): CompletableSource = upstream
            .doOnSubscribe { isLoading.set(true) }
            .doOnEvent { isLoading.set(false) }
    }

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
}
