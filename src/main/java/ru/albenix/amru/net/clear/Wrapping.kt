/*
 * Adapts callback-style requests (functions taking a RequestCallback) to RxJava. toObservable
 * starts the request at once, when it is called, not on subscription. The result goes into a
 * serialized ReplaySubject, which orders signals that arrive on the callback's thread. toSingle
 * takes the first item of that observable. add builds a new callback-style function that runs two
 * requests one after the other.
 */
package ru.albenix.amru.net.clear

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject

import ru.am.kutils.sugar.Action
import ru.albenix.amru.utils.ExtendedRequestCallback

/**
 * Runs the request and replays its single result (or error) to every subscriber.
 */
fun <T> ((RequestCallback<T>) -> Unit).toObservable(): Observable<T> = ReplaySubject
    .create<T>()
    .toSerialized()
    .let { subject ->
        this.invoke(
            ExtendedRequestCallback.callback<T>(Action {
                // onComplete follows the one value, and the replay keeps both, so a late
                // subscriber still gets the value and then completion.
                subject.onNext(it)
                subject.onComplete()
            }, Action<ClearNetworkException> {
                subject.onError(it)
            })
        )
        return@let subject
    }

/**
 * Same as [toObservable], but emits [ifNull] when the request succeeds with a null result.
 */
fun <T> ((RequestCallback<T>) -> Unit).toObservable(ifNull: T): Observable<T> = ReplaySubject
    .create<T>()
    .toSerialized()
    .let { subject ->
        this.invoke(
            ExtendedRequestCallback.callback<T>(Action {
                // A null success is swapped for ifNull: a null result with ifNull = 0 emits 0.
                if (it == null) {
                    subject.onNext(ifNull!!)
                } else {
                    subject.onNext(it)
                }

                subject.onComplete()
            }, Action<ClearNetworkException> {
                subject.onError(it)
            })
        )
        return@let subject
    }

fun <T> ((RequestCallback<T>) -> Unit).toSingle(): Single<T> = toObservable().firstOrError()

fun <T> ((RequestCallback<T>) -> Unit).toSingle(ifNull: T): Single<T> =
    toObservable(ifNull).firstOrError()

/**
 * Chains a second request after this one and merges both results with [mapping].
 */
fun <T, R> ((RequestCallback<T>) -> Unit).add(new: (RequestCallback<R>) -> Unit,
                                              mapping: (T, R) -> (T))
    : (RequestCallback<T>) -> Unit {

    // Nothing runs until the returned function is invoked. The second request starts only after
    // the first succeeds. A failure of either request goes to the same callback, and mapping is
    // then not called.
    return { callback ->
        this.invoke(ExtendedRequestCallback.callback<T>({ t ->
            new(ExtendedRequestCallback.callback<R>({ r ->
                callback.onSuccess(mapping(t, r))
            }, { e -> callback.onFailure(e) }))
        }, { e -> callback.onFailure(e) }))
    }
}
