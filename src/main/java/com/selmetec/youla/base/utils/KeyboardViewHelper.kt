/*
 * Detects whether the software keyboard is visible from the root view's height on every global
 * layout pass. It emits on events only when that visibility changes, and it reports the keyboard
 * height as the gap between the screen height and the root view height.
 */
package com.selmetec.youla.base.utils

import android.view.View
import com.selmetec.youla.utils.ScreenUtils
import io.reactivex.subjects.PublishSubject

class KeyboardViewHelper(private val rootView: View) {
    private var keyboardVisible = false
    /**
     * Written as 3 / 4.0 so that it evaluates to 0.75; with integer division it would be 0.
     */
    private val heightRatio = 3 / 4.0
    private val screenHeight = ScreenUtils.getScreenHeightInPixels(rootView.context)

    val events: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener { updateKeyboardVisibility() }
    }

    private fun updateKeyboardVisibility() {
        // For example, with a 2000 px screen the keyboard counts as visible once the root view is
        // shorter than 1500 px.
        val shouldBeVisible = rootView.height < screenHeight * heightRatio
        if (shouldBeVisible != keyboardVisible) {
            keyboardVisible = shouldBeVisible
            events.onNext(keyboardVisible)
        }
    }

    fun getKeyboardSize(): Int =
        if (keyboardVisible) screenHeight - rootView.height else 0
}
