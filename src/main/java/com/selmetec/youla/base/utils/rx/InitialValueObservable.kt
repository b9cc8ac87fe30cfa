/*
 * Observable base whose subscribers first get the listener registered and then receive the current
 * value from getInitialValue, while skipInitialValue yields an observable that only registers the
 * listener. A null initial value throws on subscription.
 */
package com.selmetec.youla.base.utils.rx

import io.reactivex.Observable
import io.reactivex.Observer

abstract class InitialValueObservable<T> : Observable<T>() {
    private inner class SkipInitialValueObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            this@InitialValueObservable.subscribeListener(observer)
        }
    }

    fun skipInitialValue(): Observable<T> {
        return SkipInitialValueObservable()
    }

    protected abstract fun subscribeListener(observer: Observer<in T>)
    protected abstract fun getInitialValue(): T

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(getInitialValue()!!)
    }
}
