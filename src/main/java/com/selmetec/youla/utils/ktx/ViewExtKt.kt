/*
 * Runs an action once, on the view's next global layout pass, then unregisters the listener.
 */
package com.selmetec.youla.utils.ktx

import android.view.View
import android.view.ViewTreeObserver

fun View.doOnGlobalLayout(action: (View) -> Unit) {
    val observer = viewTreeObserver
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action(this@doOnGlobalLayout)
            // An observer that has died cannot remove listeners, so the listener is then removed
            // from the view's current observer.
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            } else {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}
