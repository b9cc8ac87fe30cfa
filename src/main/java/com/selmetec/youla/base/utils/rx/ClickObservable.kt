/*
 * Emits the view on each click, installing a new Listener per subscription as both the click
 * handler and the disposable.
 */
package com.selmetec.youla.base.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer

class ClickObservable(private val view: View) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }
}
