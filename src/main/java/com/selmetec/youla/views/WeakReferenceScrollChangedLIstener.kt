/*
 * Forwards scroll-change callbacks to a weakly held listener, so registering it does not keep it
 * alive. Once the listener is collected, calls do nothing.
 */
package com.selmetec.youla.views

import android.view.ViewTreeObserver

import java.lang.ref.WeakReference

class WeakReferenceScrollChangedLIstener(listener: ViewTreeObserver.OnScrollChangedListener):
        ViewTreeObserver.OnScrollChangedListener{
    private val listener = WeakReference(listener)

    override fun onScrollChanged() {
        listener.get()?.onScrollChanged()
    }
}
