/*
 * A ViewPager whose paging can be switched off: while disabled, it consumes touches without
 * handling them and never intercepts its children's touches.
 */
package ru.albenix.amru.ui.widgets.pagers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class DisableViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var disabled = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning true while disabled marks the touch as consumed, so the pager's own paging
        // code is skipped.
        return disabled || super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !disabled && super.onInterceptTouchEvent(ev)
    }
}
