// Stand-in for the maker's SuperApp SDK core Rx helpers fromCallableSafe (an Observable of one call's result) and disposeOnApplicationFinish.
package com.vk.superapp.core.extensions

import io.reactivex.rxjava3.core.Observable

/**
 * Emits what [callable] returns and completes; what it throws goes to onError only while someone
 * still listens, so a late failure after disposal is dropped instead of reported as undeliverable.
 */
fun <T : Any> fromCallableSafe(callable: () -> T): Observable<T> = Observable.create { emitter ->
    try {
        val result = callable()
        if (!emitter.isDisposed) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    } catch (e: Throwable) {
        emitter.tryOnError(e)
    }
}

private val applicationDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

/**
 * Keeps the subscription for the application's lifetime: it is not tied to a screen and runs until it ends by itself (or the process
 * ends).
 */
fun io.reactivex.rxjava3.disposables.Disposable.disposeOnApplicationFinish(): io.reactivex.rxjava3.disposables.Disposable {
    if (!isDisposed) applicationDisposables.add(this)
    return this
}
