/*
 * A ViewPager that also passes touch events to an optional StoriesTouchEventHandler, except when
 * its own intercept logic has taken the gesture for paging.
 */
package com.selmetec.youla.stories

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class StoriesViewPager @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null) : ViewPager(context, attrs) {

    private var storiesTouchEventHandler : StoriesTouchEventHandler? = null
    /**
     * Holds the last result of onInterceptTouchEvent; when it is true, the pager is handling a
     * swipe and the handler is skipped.
     */
    private var isFromIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent) = super.onInterceptTouchEvent(ev).also { isFromIntercept = it }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isFromIntercept) storiesTouchEventHandler?.onTouch(this, ev)
        // Every event still reaches the ViewPager, so paging keeps working whether or not the
        // handler saw it.
        return super.onTouchEvent(ev)
    }

    fun setEventHandler(storiesTouchEventHandler : StoriesTouchEventHandler){
        this.storiesTouchEventHandler = storiesTouchEventHandler
    }
}
