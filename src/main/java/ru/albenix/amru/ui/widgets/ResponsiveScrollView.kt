package ru.albenix.amru.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that reports reaching the end of its content and whose touch scrolling can be
 * switched off. Programmatic scrolling keeps working while touch scrolling is off.
 */
open class ResponsiveScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Called each time a scroll change brings the bottom of the last child into view.
     */
    var onEndScrollListener: (() -> Unit)? = null

    var scrollEnabled: Boolean = true

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val lastChild = getChildAt(childCount - 1) ?: return
        if (t != oldt && t + height >= lastChild.bottom + paddingBottom) {
            onEndScrollListener?.invoke()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onTouchEvent(ev)
}
