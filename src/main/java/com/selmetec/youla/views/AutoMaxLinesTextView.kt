/*
 * Caps the line count so that only whole lines fitting in the view's measured height are shown.
 * Each constructor builds the same pre-draw listener, which is registered while the view is
 * attached and removed on detach.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView

class AutoMaxLinesTextView : AppCompatTextView {

    private lateinit var preDrawListener: ViewTreeObserver.OnPreDrawListener

    constructor(context: Context) : super(context) {
        // The listener stays registered while attached, so the limit follows every size change.
        preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Integer division drops partial lines: height 100 with line height 30 gives 3,
                // and a height under one line gives 0.
                val calculateMaxLines = measuredHeight / lineHeight
                if (maxLines != calculateMaxLines) {
                    maxLines = calculateMaxLines
                    // Returning false cancels this frame so the next pass draws with the new
                    // limit; once they match, drawing proceeds.
                    return false
                }
                return true
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Same height-to-lines listener as in the one-argument constructor.
        preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val calculateMaxLines = measuredHeight / lineHeight
                if (maxLines != calculateMaxLines) {
                    maxLines = calculateMaxLines
                    return false
                }
                return true
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Same listener again, for the style-attribute constructor.
        preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val calculateMaxLines = measuredHeight / lineHeight
                if (maxLines != calculateMaxLines) {
                    maxLines = calculateMaxLines
                    return false
                }
                return true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on each attach and paired with removal on detach, so a re-attached view registers
        // it once more.
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

}
