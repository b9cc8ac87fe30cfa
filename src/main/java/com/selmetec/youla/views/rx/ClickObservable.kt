/*
 * Emits each click on the given view to its subscriber. The Listener is passed to onSubscribe
 * before it is installed, so disposing it can remove it. Each new subscription replaces the view's
 * existing click listener.
 */
package com.selmetec.youla.views.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer

class ClickObservable constructor(
    private val view: View
) : Observable<Any>() {

    override fun subscribeActual(observer: Observer<in Any>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

}
