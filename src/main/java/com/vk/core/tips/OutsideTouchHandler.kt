/*
 * Installs a touch listener on view that reacts only to ACTION_DOWN and compares its point with a
 * rect fetched from rectProvider on each touch. Touches inside are passed through unless
 * consumeInside is set; otherwise, when consumeTouch is true, onTouch receives 1 for inside or 0
 * for outside and the event is consumed. Nothing is attached until invoke runs.
 */
package com.vk.core.tips

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

internal class OutsideTouchHandler(
    private val view: View,
    private val rectProvider: () -> RectF,
    private val consumeInside: Boolean,
    private val consumeTouch: Boolean,
    private val onTouch: (Int) -> Any
) : () -> Unit {
    companion object {
        private fun handleTouch(
            rectProvider: () -> RectF,
            consumeInside: Boolean,
            consumeTouch: Boolean,
            onTouch: (Int) -> Any,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action != MotionEvent.ACTION_DOWN) return false

            val rect = rectProvider()
            val isInside = rect.contains(event.x, event.y)

            if (isInside && !consumeInside) return false

            if (consumeTouch) {
                onTouch(if (isInside) 1 else 0)
            }

            // With consumeTouch false the event is never consumed and onTouch is never called.
            return consumeTouch
        }
    }

    private fun setupTouchListener() {
        view.setOnTouchListener { view, event ->
            handleTouch(rectProvider, consumeInside, consumeTouch, onTouch, view, event)
        }
    }

    override fun invoke() {
        setupTouchListener()
    }
}
