/*
 * A RecyclerView that installs its own PagerLayoutManager and turns that manager's scroll
 * callbacks into listener notifications. The manager reports scroll start, progress, end and
 * data-set position changes through ScrollStateListener. This view then looks up the view holder
 * at the manager's current position and forwards it to the single scrollStateChangeListener or to
 * every OnItemChangedListener. While idle, taps on side items are routed to the manager, and
 * flings are either passed on or snapped back. A delayed runnable advances to the next item and is
 * cancelled when a scroll starts or the data set changes.
 */
package com.selmetec.youla.views.pagerrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagerRecyclerView : RecyclerView, PagerLayoutManager.ScrollStateListener {
    private var layoutManager: PagerLayoutManager? = null

    var scrollStateChangeListener: ScrollStateChangeListener? = null
    val onItemChangedListeners = ArrayList<OnItemChangedListener>()
    /**
     * Kept as one field instance so the same runnable can be removed from the handler's queue
     * later.
     */
    private val delayedScrollRunnable = Runnable { layoutManager?.scrollToNext() }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    fun addListener(listener: OnItemChangedListener) {
        onItemChangedListeners.add(listener)
    }

    /**
     * Advances to the next item after [delayMs], unless a scroll starts or the data set changes
     * first.
     */
    fun scrollToNextDelayed(delayMs: Long) {
        // Removing before posting makes repeated calls restart the delay instead of queueing
        // several advances; while the view is detached, handler is null and both calls are
        // skipped.
        handler?.removeCallbacks(delayedScrollRunnable)
        handler?.postDelayed(delayedScrollRunnable, delayMs)
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        layoutManager?.setItemTransformer(transformer)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Children get the event first; the side-item tap is then handled no matter what they
        // returned.
        val result = super.dispatchTouchEvent(ev)

        // pass taps on side items to the layout manager while idle
        if (layoutManager?.isClickOnSideItem(ev) == true && scrollState == SCROLL_STATE_IDLE) {
            layoutManager?.handleClickOnSideItem(ev)
        }

        return result
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // intercept taps on side items while idle
        return if (layoutManager?.isClickOnSideItem(e) == true && scrollState == SCROLL_STATE_IDLE) {
            true
        } else super.onInterceptTouchEvent(e)
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val flung = super.fling(velocityX, velocityY)
        // RecyclerView declines a fling whose velocity is below its minimum; the manager then
        // returns to the current item instead of staying between items.
        if (flung) {
            layoutManager?.onFling(velocityX)
        } else {
            layoutManager?.returnToCurrentPosition()
        }
        return flung
    }

    override fun onScrollStart() {
        // A pending automatic advance is dropped once any scroll begins, so a user drag is not
        // followed by an extra jump.
        handler.removeCallbacks(delayedScrollRunnable)

        layoutManager?.let {
            notifyScrollStart(getViewHolder(it.position), it.position)
        }
    }

    override fun onScrollEnd() {
        layoutManager?.let {
            notifyScrollEnd(getViewHolder(it.position), it.position)
            notifyCurrentItemChanged()
        }
    }

    override fun onScroll(currentViewPosition: Float) {
        // With no manager both values fall back to 0 and nothing is sent; for example, position 2
        // with nextPosition 3 reports onScroll(offset, 2, 3), while 2 and 2 reports nothing.
        val currentPosition = layoutManager?.position ?: 0
        val newSelectedPosition = layoutManager?.nextPosition ?: 0
        if (currentPosition != newSelectedPosition) {
            notifyScroll(currentViewPosition, currentPosition, newSelectedPosition)
        }
    }

    override fun onIsBoundReachedFlagChange(isBoundReached: Boolean) {
        // The overscroll glow appears only while the manager says a bound has been reached.
        overScrollMode = if (isBoundReached) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }

    override fun onDataSetChangeChangedPosition() {
        // A data change that moves the current position cancels the pending advance and reports
        // the new current item.
        handler.removeCallbacks(delayedScrollRunnable)
        notifyCurrentItemChanged()
    }

    private fun init() {
        overScrollMode
        layoutManager = PagerLayoutManager(context)
        // The listener is registered before the manager is attached, so callbacks from the first
        // layout already reach this view.
        layoutManager?.setScrollStateListener(this)
        setLayoutManager(layoutManager)
    }

    private fun notifyScrollStart(currentHolder: RecyclerView.ViewHolder, adapterPosition: Int) {
        scrollStateChangeListener?.onScrollStart(currentHolder, adapterPosition)
    }

    private fun notifyScrollEnd(currentHolder: RecyclerView.ViewHolder, adapterPosition: Int) {
        scrollStateChangeListener?.onScrollEnd(currentHolder, adapterPosition)
    }

    private fun notifyScroll(position: Float, currentIndex: Int, newIndex: Int) {
        scrollStateChangeListener?.onScroll(position, currentIndex, newIndex)
    }

    private fun notifyCurrentItemChanged() {
        layoutManager?.let {
            notifyCurrentItemChanged(getViewHolder(it.position), it.position)
        }
    }

    private fun notifyCurrentItemChanged(currentViewHolder: RecyclerView.ViewHolder, adapterPosition: Int) {
        for (listener in onItemChangedListeners) {
            listener.onCurrentItemChanged(currentViewHolder, adapterPosition)
        }
    }

    /**
     * The view at position must be laid out; if the lookup returns null, the assertion throws
     * NullPointerException.
     */
    private fun getViewHolder(position: Int): RecyclerView.ViewHolder {
        return getChildViewHolder(layoutManager?.findViewByPosition(position)!!)
    }

    /**
     * onScroll carries the manager's float scroll position plus the current and target indexes;
     * start and end carry the holder at the current position.
     */
    interface ScrollStateChangeListener {
        fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int)
        fun onScrollEnd(holder: RecyclerView.ViewHolder, adapterPosition: Int)
        fun onScrollStart(holder: RecyclerView.ViewHolder, adapterPosition: Int)
    }

    interface OnItemChangedListener {
        fun onCurrentItemChanged(holder: RecyclerView.ViewHolder, adapterPosition: Int)
    }
}
