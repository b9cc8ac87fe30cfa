/*
 * Forwards scroll-changed callbacks to a weakly held listener; once that listener is
 * garbage-collected, each call does nothing.
 */
package com.selmetec.youla.base.views

import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class WeakReferenceScrollChangedListener(listener: ViewTreeObserver.OnScrollChangedListener) : ViewTreeObserver.OnScrollChangedListener {

    private val listenerRef = WeakReference(listener)

    override fun onScrollChanged() {
        listenerRef.get()?.onScrollChanged()
    }
}
