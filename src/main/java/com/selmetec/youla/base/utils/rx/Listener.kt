/*
 * Forwards each clicked view to one observer until disposed; disposal, run on the main thread,
 * removes the view's click listener.
 */
package com.selmetec.youla.base.utils.rx

import android.view.View
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class Listener(private val view: View, private val observer: Observer<in Any>) : MainThreadDisposable(), View.OnClickListener {

    override fun onDispose() {
        view.setOnClickListener(null)
    }

    override fun onClick(view: View) {
        if(!isDisposed) {
            observer.onNext(view)
        }
    }
}
