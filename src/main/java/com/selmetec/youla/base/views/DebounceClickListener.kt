/*
 * Lets a click through to doOnClick, then ignores further clicks until a callback posted on the
 * clicked view reopens the gate after delayMills.
 */
package com.selmetec.youla.base.views

import android.view.View

abstract class DebounceClickListener(
    private val delayMills: Long
): View.OnClickListener {

    companion object {
        /**
         * This flag is shared by every subclass instance, so a click on one view also blocks
         * clicks on all other views.
         */
        private var clickAllowed = true

        private val resetClickAction: () -> Unit = ::enableClicks

        private fun enableClicks() {
            clickAllowed = true
        }

        private fun invokeAction(function: () -> Unit) {
            function()
        }
    }

    override fun onClick(v: View) {
        if (clickAllowed) {
            clickAllowed = false
            v.postDelayed(
                {
                    invokeAction(resetClickAction)
                },
                delayMills
            )
            doOnClick(v)
        }
    }

    abstract fun doOnClick(v: View)
}
