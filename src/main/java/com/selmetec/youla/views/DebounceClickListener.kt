/*
 * Runs doOnClick and then ignores clicks until delayMills has passed. The enabled flag lives in
 * the companion, so one click blocks every instance of this listener.
 */
package com.selmetec.youla.views

import android.view.View

abstract class DebounceClickListener(
    private val delayMills: Long
) : View.OnClickListener {

    abstract fun doOnClick(v: View)

    override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            v.postDelayed(ENABLE_AGAIN, delayMills)
            doOnClick(v)
        }
    }

    companion object {

        private var enabled = true
        private val ENABLE_AGAIN = Runnable {
            enabled = true
        }
    }
}
