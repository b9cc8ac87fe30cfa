/*
 * Connects a view's clicks to an RxJava observer and serves as that subscription's disposable. It
 * forwards the clicked view until disposal, and disposal clears the view's click listener.
 */
package com.selmetec.youla.views.rx

import android.view.View
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class Listener constructor(
    private val view: View,
    private val observer: Observer<in Any>
) : MainThreadDisposable(), View.OnClickListener {

    override fun onClick(v: View) {
        // Drops clicks that arrive after dispose but before onDispose has run on the main thread.
        if (!isDisposed) {
            observer.onNext(v)
        }
    }

    override fun onDispose() {
        view.setOnClickListener(null)
    }

}
