package androidx.viewpager2.widget

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.UiThread
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

@UiThread
object ViewPager2Support {

    /**
     * this hack abilities to
     * 1. change scroll duration for ViewPager2 page
     */
    fun ViewPager2.reinitializeHackWithChangedSpeed(timeMultiplier: Float = 1f, orientation: Int = RecyclerView.HORIZONTAL) {
        // timeMultiplier scales the smooth-scroll time per pixel, so 2f makes page scrolls twice
        // as slow and 0.5f twice as fast.
        val cfg = LinearLayoutManagerWithSpeedConfiguration(this, timeMultiplier)

        // Private fields are looked up by name. getDeclaredField throws NoSuchFieldException if a
        // name is absent in the ViewPager2 build in use.
        ViewPager2::class.java.getDeclaredField("mLayoutManager")
            .apply {
                isAccessible = true
                set(this@reinitializeHackWithChangedSpeed, cfg)
            }

        mRecyclerView.layoutManager = cfg
        setOrientation(orientation)
        // The old listener is detached before mScrollEventAdapter is replaced. Otherwise it would stay attached
        // alongside the new one.
        mRecyclerView.removeOnScrollListener(mScrollEventAdapter)
        mScrollEventAdapter = ScrollEventAdapter(this)
        ViewPager2::class.java.getDeclaredField("mFakeDragger")
            .apply {
                isAccessible = true
                set(this@reinitializeHackWithChangedSpeed, FakeDrag(this@reinitializeHackWithChangedSpeed, mScrollEventAdapter, mRecyclerView))
            }
        mRecyclerView.addOnScrollListener(mScrollEventAdapter)

        // This is captured before field "mPageTransformerAdapter" is overwritten below, so the
        // previous instance can still be removed from the page change dispatcher.
        val oldPageTransformerAdapter = ViewPager2::class.java
            .getDeclaredField("mPageTransformerAdapter")
            .apply { isAccessible = true }
            .get(this)
                as PageTransformerAdapter
        val compositeOnPageChangeCallback = (ViewPager2::class.java
            .getDeclaredField("mPageChangeEventDispatcher")
            .apply { isAccessible = true }
            .get(this)
                as CompositeOnPageChangeCallback)
            .apply {
                mScrollEventAdapter.setOnPageChangeCallback(this)
                this.removeOnPageChangeCallback(oldPageTransformerAdapter)
            }

        PageTransformerAdapter(cfg)
            .let { pageTransformerAdapter ->
                ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter")
                    .apply {
                        isAccessible = true
                        set(
                            this@reinitializeHackWithChangedSpeed,
                            pageTransformerAdapter,
                        )
                    }

                compositeOnPageChangeCallback.addOnPageChangeCallback(pageTransformerAdapter)
            }
    }

    /**
     * <p> by default [ViewPager2] doesn't perform scroll, even case when [ViewPager2.getCurrentItem] greater that 0
     *
     * <p> it required to perform [ScrollEventAdapter.notifyProgrammaticScroll] & [RecyclerView.scrollToPosition]
     */
    @JvmStatic
    fun scrollToCurrentItem(viewPager: ViewPager2) {
        with(viewPager) {
            val recyclerView = mRecyclerView ?: return
            val scrollEventAdapter = mScrollEventAdapter ?: return
            // A null adapter counts as zero items, so the range check fails and nothing scrolls.
            val adapterItemCount = adapter?.itemCount ?: 0
            val currentItem = viewPager.currentItem

            // With 5 items, positions 0 to 4 scroll. Negative values or 5 and above are ignored.
            if (currentItem in 0..<adapterItemCount) {
                scrollEventAdapter.notifyProgrammaticScroll(currentItem, false)
                recyclerView.scrollToPosition(currentItem)
            }
        }
    }

    private class LinearLayoutManagerWithSpeedConfiguration(
        private val viewPager: ViewPager2,
        private val timeMultiplier: Float,
    ) : LinearLayoutManager(viewPager.context) {

        /**
         * Read once at construction, so a later change to field "mAccessibilityProvider" is not seen here.
         */
        private val accessibilityProvider: ViewPager2.PageAwareAccessibilityProvider = ViewPager2::class.java
            .getDeclaredField("mAccessibilityProvider")
            .run {
                isAccessible = true
                get(viewPager)
                    as ViewPager2.PageAwareAccessibilityProvider
            }

        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            val offscreenPageLimit = viewPager.offscreenPageLimit
            if (offscreenPageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                // Only do custom calculation when offscreenPageLimit is not the default value,
                // in which case we fall back to the default RecyclerView implementation
                super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                return
            }

            // Extra space in pixels for offscreenPageLimit pages, used for both sides.
            val extraSpace: Int = offscreenPageLimit * viewPager.pageSize
            extraLayoutSpace[1] = extraSpace
            extraLayoutSpace[0] = extraSpace
        }

        override fun onInitializeAccessibilityNodeInfo(recycler: RecyclerView.Recycler, state: RecyclerView.State, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(recycler, state, info)
            // The provider receives the node only after super has filled it.
            accessibilityProvider.onLmInitializeAccessibilityNodeInfo(info)
        }

        /**
         * Actions accepted by handlesLmPerformAccessibilityAction go to
         * onLmPerformAccessibilityAction. All others fall back to RecyclerView's handling.
         */
        override fun performAccessibilityAction(recycler: RecyclerView.Recycler, state: RecyclerView.State, action: Int, args: Bundle?): Boolean
            = if (accessibilityProvider.handlesLmPerformAccessibilityAction(action)) accessibilityProvider.onLmPerformAccessibilityAction(action) else super.performAccessibilityAction(recycler, state, action, args)

        override fun smoothScrollToPosition(
            view: RecyclerView?,
            state: RecyclerView.State?,
            position: Int,
        ) {
            val smoothScroller: RecyclerView.SmoothScroller =
                object : LinearSmoothScroller(view?.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = super.calculateSpeedPerPixel(displayMetrics)
                        .times(timeMultiplier)
                }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        /**
         * Returning false never scrolls to bring a child rectangle into view, such as on focus
         * changes, so pages don't move on their own.
         */
        override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean
            = false
    }
}
