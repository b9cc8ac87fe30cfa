package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView

class AutoMaxLinesTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // The listener is never removed, so the limit follows every size change.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Whole lines that fit the measured height, e.g. 100 px / 24 px = 4. The partial
                // fifth line is dropped.
                val calculateMaxLines = measuredHeight / lineHeight
                if (maxLines != calculateMaxLines) {
                    maxLines = calculateMaxLines
                    // Skipping this draw lets the text re-lay out with the new limit first. The
                    // next pass returns true once the limit matches.
                    return false
                }
                return true
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val calculateMaxLines = measuredHeight / lineHeight
                if (maxLines != calculateMaxLines) {
                    maxLines = calculateMaxLines
                    return false
                }
                return true
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val calculateMaxLines = measuredHeight / lineHeight
                if (maxLines != calculateMaxLines) {
                    maxLines = calculateMaxLines
                    return false
                }
                return true
            }
        })
    }

}
