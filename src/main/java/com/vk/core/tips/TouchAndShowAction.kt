/*
 * Attaches an ACTION_DOWN listener to view, then shows the tip on the anchor view: it sets the
 * background, marks window state 1 and calls showWindow with the given animation and a
 * ToolTipShownAction. Each press reports 1 if it lands inside the fixed rect and 0 otherwise, to
 * the same listener the shown callback gets.
 */
package com.vk.core.tips

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.vk.core.tips.TipTextWindow.TipData

internal class TouchAndShowAction(
    private val view: View,
    private val anchorView: TipAnchorView,
    private val background: WindowBackground,
    private val window: TipTextWindow,
    private val data: TipData,
    private val animation: AnimationProperties,
    private val rect: RectF,
    private val listener: (Int) -> Unit
) : () -> Unit {
    companion object {
        private fun handleTouch(
            rect: RectF,
            listener: (Int) -> Unit,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action != MotionEvent.ACTION_DOWN) return false
            listener.invoke(if (rect.contains(event.x, event.y)) 1 else 0)
            // Returning false leaves the event unconsumed, so the view still handles the touch
            // after the listener is told.
            return false
        }
    }

    private fun showWithTouch() {
        view.setOnTouchListener { view, event ->
            handleTouch(rect, listener, view, event)
        }

        anchorView.background = background
        window.state = 1
        window.showWindow(
            background,
            data,
            animation,
            ToolTipShownAction(window, data, listener)
        )
    }

    override fun invoke() {
        showWithTouch()
    }
}
