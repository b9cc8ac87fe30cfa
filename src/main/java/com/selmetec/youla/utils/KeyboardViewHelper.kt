/*
 * Reports whether the soft keyboard appears to be open by watching the root view's global layouts,
 * and publishes true or false on events only when that state changes.
 */
package com.selmetec.youla.utils

import android.view.View

import io.reactivex.subjects.PublishSubject

class KeyboardViewHelper(private val rootView: View) {

    private val screenHeight = ScreenUtils.getScreenHeightInPixels(rootView.context)

    private val multiplier = 0.75

    private var lastState = false

    val events: PublishSubject<Boolean> = PublishSubject.create()

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // The keyboard counts as open when the root is shorter than 75% of the screen: with a
            // 2000 px screen, a 1400 px root is below 1500, so the state is true.
            val newState = rootView.height < screenHeight * multiplier
            if (newState != lastState) {
                lastState = newState
                events.onNext(newState)
            }
        }
    }
}
