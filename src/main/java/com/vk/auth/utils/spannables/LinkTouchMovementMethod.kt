/*
 * Tracks which TouchableSpan a finger is on in a TextView, marking it pressed and selecting its
 * text while the touch lasts. A down event picks the span under the touch point. Moving off that
 * span clears its pressed state and the selection. Any other action, such as up or cancel, clears
 * them and passes the event to LinkMovementMethod for its own handling, including the click on
 * release.
 */
package com.vk.auth.utils.spannables

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Makes a text view hightlight click area on the touch
 */
class LinkTouchMovementMethod : LinkMovementMethod() {
    private var pressedSpan: TouchableSpan? = null
    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll, e.g. x=50 with 16px left padding and no scroll gives 34.
                val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
                val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
                val layout = textView.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                // A zero-length range at the touched offset returns the spans covering it; only
                // the first one is used.
                val link = spannable.getSpans<TouchableSpan>(off, off, TouchableSpan::class.java)
                    .firstOrNull()

                pressedSpan = link
                pressedSpan?.let {
                    it.setPressed(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(it), spannable.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
                val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
                val layout = textView.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val link = spannable.getSpans<TouchableSpan>(off, off, TouchableSpan::class.java)
                    .firstOrNull()

                pressedSpan?.let {
                    // Moving onto another span or onto plain text releases the current span; a new
                    // span is pressed only on the next down event.
                    if (link != it) {
                        it.setPressed(false)
                        pressedSpan = null
                        Selection.removeSelection(spannable)
                    }
                }
            }
            else -> {
                // The pressed flag is cleared before super runs, so the span is redrawn unpressed
                // whether or not a click follows.
                pressedSpan?.setPressed(false)
                super.onTouchEvent(textView, spannable, event)
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        // The event is always consumed, so the view keeps receiving the rest of the gesture.
        return true
    }
}
