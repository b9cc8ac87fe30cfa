package com.selmetec.youla.stories.swipeback

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.viewpager.widget.ViewPager
import com.selmetec.youla.base.design.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Lets the user drag the content view away from the enabled edges to close the screen. Listeners
 * follow the drag state and how far the content is dragged; once a release passes the closing
 * percentage the content settles off screen and onScrollOverThreshold is called.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface SwipeListener {
        /**
         * One of ViewDragHelper's STATE_IDLE, STATE_DRAGGING and STATE_SETTLING.
         */
        fun onScrollStateChanged(state: Int)

        /**
         * 0 with the content in place, 1 with the content dragged a full width or height away.
         */
        fun onScrollPercentChanged(scrollPercent: Float)

        fun onEdgeTouch(edgeFlag: Int)

        fun onScrollOverThreshold()
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, DragCallback())
    private val listeners = mutableListOf<SwipeListener>()

    private var contentView: View? = null
    private var pager: ViewPager? = null
    private var edgeFlags: Int = EDGE_LEFT
    private var closingSettlePercentage: Float = DEFAULT_CLOSING_PERCENTAGE
    private var scrollPercent: Float = 0f
    private var contentLeft: Int = 0
    private var contentTop: Int = 0
    private var trackingEdge: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeBackLayout, defStyleAttr, 0)
        edgeFlags = a.getInt(R.styleable.SwipeBackLayout_edge_flag, edgeFlags)
        a.recycle()
        dragHelper.setEdgeTrackingEnabled(edgeFlags)
    }

    /**
     * edgeFlags combines EDGE_LEFT, EDGE_RIGHT, EDGE_TOP and EDGE_BOTTOM.
     */
    fun setEdgeTrackingEnabled(edgeFlags: Int) {
        this.edgeFlags = edgeFlags
        dragHelper.setEdgeTrackingEnabled(edgeFlags)
    }

    fun addSwipeListener(listener: SwipeListener) {
        listeners += listener
    }

    fun removeSwipeListener(listener: SwipeListener) {
        listeners -= listener
    }

    /**
     * The view that is dragged; it must be a child of this layout.
     */
    fun setContentView(view: View) {
        contentView = view
    }

    /**
     * How far (0..1) the content must be dragged for a release to close the screen.
     */
    fun setClosingSettlePercentage(percentage: Float) {
        closingSettlePercentage = percentage.coerceIn(0f, 1f)
    }

    /**
     * With a pager attached, a sideways drag starts only from the pager's first page (left edge)
     * or last page (right edge), so paging between items is not taken for a close.
     */
    fun attachPagerAdapter(viewPager: ViewPager) {
        pager = viewPager
    }

    /**
     * Where the content is dragged to, relative to its place.
     */
    fun contentPoint(): Point = Point(contentLeft, contentTop)

    fun resetContentPoint() {
        contentLeft = 0
        contentTop = 0
        contentView?.let {
            it.offsetLeftAndRight(-it.left)
            it.offsetTopAndBottom(-it.top)
        }
        scrollPercent = 0f
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (contentView == null) return super.onInterceptTouchEvent(event)
        return try {
            dragHelper.shouldInterceptTouchEvent(event)
        } catch (e: ArrayIndexOutOfBoundsException) {
            // ViewDragHelper can lose a pointer on multi-touch; such an event is not intercepted.
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (contentView == null) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The dragged offset survives relayouts of the children.
        contentView?.let {
            it.offsetLeftAndRight(contentLeft - it.left)
            it.offsetTopAndBottom(contentTop - it.top)
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private fun canTrackEdge(edge: Int): Boolean {
        val viewPager = pager ?: return true
        val count = viewPager.adapter?.count ?: return true
        return when (edge) {
            EDGE_LEFT -> viewPager.currentItem == 0
            EDGE_RIGHT -> viewPager.currentItem == count - 1
            else -> true
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (child !== contentView) return false
            val edge = EDGES.firstOrNull { dragHelper.isEdgeTouched(it, pointerId) && edgeFlags and it != 0 }
                ?: return false
            if (!canTrackEdge(edge)) return false
            trackingEdge = edge
            listeners.forEach { it.onEdgeTouch(edge) }
            return true
        }

        override fun getViewHorizontalDragRange(child: View): Int =
            if (edgeFlags and (EDGE_LEFT or EDGE_RIGHT) != 0) child.width else 0

        override fun getViewVerticalDragRange(child: View): Int =
            if (edgeFlags and (EDGE_TOP or EDGE_BOTTOM) != 0) child.height else 0

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = when (trackingEdge) {
            EDGE_LEFT -> min(child.width, max(left, 0))
            EDGE_RIGHT -> min(0, max(left, -child.width))
            else -> 0
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = when (trackingEdge) {
            EDGE_TOP -> min(child.height, max(top, 0))
            EDGE_BOTTOM -> min(0, max(top, -child.height))
            else -> 0
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            contentLeft = left
            contentTop = top
            scrollPercent = when (trackingEdge) {
                EDGE_LEFT, EDGE_RIGHT -> abs(left.toFloat() / max(changedView.width, 1))
                EDGE_TOP, EDGE_BOTTOM -> abs(top.toFloat() / max(changedView.height, 1))
                else -> 0f
            }
            listeners.forEach { it.onScrollPercentChanged(scrollPercent) }
            invalidate()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val close = scrollPercent >= closingSettlePercentage
            if (close) {
                listeners.forEach { it.onScrollOverThreshold() }
            }
            val width = releasedChild.width
            val height = releasedChild.height
            val (finalLeft, finalTop) = when {
                !close -> 0 to 0
                trackingEdge == EDGE_LEFT -> width to 0
                trackingEdge == EDGE_RIGHT -> -width to 0
                trackingEdge == EDGE_TOP -> 0 to height
                else -> 0 to -height
            }
            dragHelper.settleCapturedViewAt(finalLeft, finalTop)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            listeners.forEach { it.onScrollStateChanged(state) }
        }
    }

    companion object {
        const val EDGE_LEFT = ViewDragHelper.EDGE_LEFT
        const val EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT
        const val EDGE_TOP = ViewDragHelper.EDGE_TOP
        const val EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM

        private val EDGES = intArrayOf(EDGE_LEFT, EDGE_RIGHT, EDGE_TOP, EDGE_BOTTOM)

        private const val DEFAULT_CLOSING_PERCENTAGE = 0.3f
    }
}
