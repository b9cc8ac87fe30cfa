package com.selmetec.youla.views.pagerrecyclerview

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sign

/**
 * The horizontal one-item-at-a-time layout of PagerRecyclerView: items snap to the centre, a tap
 * on a side item scrolls to it, and the scroll progress goes to the [ScrollStateListener].
 */
class PagerLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * The scroll callbacks PagerRecyclerView forwards to its own listeners.
     */
    interface ScrollStateListener {
        fun onScrollStart()
        fun onScrollEnd()
        /**
         * [currentViewPosition] runs from -1 to 1: how far the current item has left the centre.
         */
        fun onScroll(currentViewPosition: Float)
        fun onIsBoundReachedFlagChange(isBoundReached: Boolean)
        fun onDataSetChangeChangedPosition()
    }

    /**
     * The adapter position of the item at the centre.
     */
    var position: Int = 0
        private set

    /**
     * Where the running scroll or fling will settle; equals [position] while idle.
     */
    var nextPosition: Int = 0
        private set

    private var scrollStateListener: ScrollStateListener? = null
    private var itemTransformer: DiscreteScrollItemTransformer? = null
    private var recyclerView: RecyclerView? = null
    private val snapHelper = PagerSnapHelper()
    private var scrolling = false
    private var boundReached = true

    fun setScrollStateListener(listener: ScrollStateListener) {
        scrollStateListener = listener
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        transformItems()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        snapHelper.attachToRecyclerView(null)
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // After a data-set change the current position may no longer exist.
        val last = itemCount - 1
        if (position > last) {
            position = maxOf(last, 0)
            nextPosition = position
            scrollStateListener?.onDataSetChangeChangedPosition()
        }
        transformItems()
        updateBoundReached()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE && !scrolling) {
            scrolling = true
            scrollStateListener?.onScrollStart()
        } else if (state == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
            scrolling = false
            snapHelper.findSnapView(this)?.let { position = getPosition(it) }
            nextPosition = position
            scrollStateListener?.onScrollEnd()
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        transformItems()
        val current = findViewByPosition(position)
        if (current != null && width > 0) {
            val offset = (childCentre(current) - width / 2f) / current.width.coerceAtLeast(1)
            val progress = offset.coerceIn(-1f, 1f)
            if (progress != 0f && nextPosition == position) {
                nextPosition = (position - progress.sign.toInt()).coerceIn(0, maxOf(itemCount - 1, 0))
            }
            scrollStateListener?.onScroll(progress)
        }
        updateBoundReached()
        return scrolled
    }

    /**
     * Smoothly moves to the item after the current one; the last item stays.
     */
    fun scrollToNext() {
        val next = position + 1
        if (next < itemCount) {
            nextPosition = next
            recyclerView?.smoothScrollToPosition(next)
        }
    }

    /**
     * Called for an accepted fling: the item in the fling's direction becomes the target.
     */
    fun onFling(velocityX: Int) {
        val direction = velocityX.sign
        nextPosition = (position + direction).coerceIn(0, maxOf(itemCount - 1, 0))
    }

    /**
     * Called for a rejected fling: settles back on the current item.
     */
    fun returnToCurrentPosition() {
        nextPosition = position
        recyclerView?.smoothScrollToPosition(position)
    }

    /**
     * True when the touch lands on an item other than the centred one.
     */
    fun isClickOnSideItem(ev: MotionEvent): Boolean {
        val view = findChildUnder(ev) ?: return false
        return getPosition(view) != position
    }

    /**
     * Scrolls the tapped side item to the centre; only the touch's up event acts.
     */
    fun handleClickOnSideItem(ev: MotionEvent) {
        if (ev.actionMasked != MotionEvent.ACTION_UP) return
        val view = findChildUnder(ev) ?: return
        val target = getPosition(view)
        if (target != position) {
            nextPosition = target
            recyclerView?.smoothScrollToPosition(target)
        }
    }

    private fun findChildUnder(ev: MotionEvent): View? {
        val rect = Rect()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            getDecoratedBoundsWithMargins(child, rect)
            if (rect.contains(ev.x.toInt(), ev.y.toInt())) return child
        }
        return null
    }

    private fun childCentre(view: View): Float =
        (getDecoratedLeft(view) + getDecoratedRight(view)) / 2f

    /**
     * Each child gets its distance from the centre in item widths, from -1 to 1.
     */
    private fun transformItems() {
        val transformer = itemTransformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val offset = (childCentre(child) - centre) / child.width.coerceAtLeast(1)
            transformer.transformItem(child, offset.coerceIn(-1f, 1f))
        }
    }

    /**
     * The first and the last item are the bounds; the overscroll effect shows only there.
     */
    private fun updateBoundReached() {
        val reached = itemCount == 0 || position == 0 || position == itemCount - 1
        if (reached != boundReached) {
            boundReached = reached
            scrollStateListener?.onIsBoundReachedFlagChange(reached)
        }
    }
}
