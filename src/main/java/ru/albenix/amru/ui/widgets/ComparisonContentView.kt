/*
 * Shows a comparison list in a RecyclerView under a DisableViewPager that serves as a touch
 * interceptor, so horizontal drags move the pager while vertical drags scroll the list. update
 * wraps a ComparatorIterable, the comparator and the section expansion map into a Comparison,
 * which then feeds both the adapter and a sticky-header layout manager. prepareTouchInterceptor
 * sets up the pager once its measured width is known. Only the expansion map survives state save
 * and restore, and it is applied again when an iterable is already set.
 */
package ru.albenix.amru.ui.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build.VERSION_CODES
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.brandongogetap.stickyheaders.StickyLayoutManager

import ru.am.kutils.bind
import ru.am.kutils.distanceTo
import ru.am.kutils.inflate
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.advert.AdvertComparator
import ru.albenix.amru.ui.adapter.comparison.Comparison
import ru.albenix.amru.ui.adapter.comparison.ComparisonAdapter
import ru.albenix.amru.ui.adapter.comparison.ComparisonSection
import ru.albenix.amru.ui.adapter.comparison.StubPagerAdapter
import ru.albenix.amru.ui.widgets.pagers.DisableViewPager

class ComparisonContentView : FrameLayout {

    /**
     * Kotlin runs the property initializers (comparator, columnWidth) before this body, so
     * prepareTouchInterceptor can use them. inflate must come before bind, because bind looks up
     * the inflated children. A new view is not yet measured, so prepareTouchInterceptor normally
     * takes the layout-listener path here.
     */
    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        inflate(R.layout.layout_comparison_content)
        vpTouchInterceptor = bind(R.id.wcvp_touch_interceptor)
        rvComparisonList = bind(R.id.rv_comparison_list)
        prepareTouchInterceptor()
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        inflate(R.layout.layout_comparison_content)
        vpTouchInterceptor = bind(R.id.wcvp_touch_interceptor)
        rvComparisonList = bind(R.id.rv_comparison_list)
        prepareTouchInterceptor()
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        inflate(R.layout.layout_comparison_content)
        vpTouchInterceptor = bind(R.id.wcvp_touch_interceptor)
        rvComparisonList = bind(R.id.rv_comparison_list)
        prepareTouchInterceptor()
    }

    /**
     * Same setup as the one-argument constructor.
     */
    @TargetApi(VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        inflate(R.layout.layout_comparison_content)
        vpTouchInterceptor = bind(R.id.wcvp_touch_interceptor)
        rvComparisonList = bind(R.id.rv_comparison_list)
        prepareTouchInterceptor()
    }

    private var adapter: ComparisonAdapter? = null

    /**
     * comparator.size() is used as the column count in both the interception and pager-disabling
     * checks; columnWidth is in pixels.
     */
    internal val comparator: AdvertComparator = Registry.registry().advertComparator
    internal val columnWidth = resources.getDimension(R.dimen.comparison_column_width)
    private val textSize: Float = resources.getDimension(R.dimen.default_text_size_big)

    private val touchSlop: Int
    /**
     * A copy of the event that started the tracked gesture; copies from MotionEvent.obtain are
     * released with recycle on ACTION_UP.
     */
    private var prevEv: MotionEvent? = null

    /**
     * The holder is passed to the adapter only when the adapter is first created, so a later
     * setter call does not reach an existing adapter.
     */
    fun getVisiblePagerHolder() = visiblePagerHolder

    fun setVisiblePagerHolder(value: ComparisonAdapter.VisiblePagerHolder) {
        visiblePagerHolder = value
    }

    private var visiblePagerHolder: ComparisonAdapter.VisiblePagerHolder = DummyVisiblePagerHolder()

    private var comparatorIterable: ComparatorIterable? = null
    /**
     * Keyed by section title; the adapter callback writes each section's toggled expansion state
     * here.
     */
    private var sectionStateMap: HashMap<String, Boolean> = HashMap()

    // Intercepts mostly horizontal drags past the touch slop when not all columns fit on screen
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // For example, width 1080 and columnWidth 300 give 3.6 visible columns: with 4 columns the
        // drag logic runs, but with 3 every event goes to the children.
        val visibleColumns = measuredWidth / columnWidth
        if (visibleColumns >= comparator.size()) return false

        when (ev.action) {
            ACTION_DOWN -> {
                // The pager receives the DOWN so it has a starting point for the drag it later
                // gets through onTouchEvent.
                vpTouchInterceptor.onTouchEvent(ev)
                prevEv = MotionEvent.obtain(ev)
            }
            ACTION_MOVE -> {
                // A MOVE with no stored start (for example, when the DOWN arrived while all
                // columns fit) starts tracking from here.
                if (prevEv == null) {
                    prevEv = MotionEvent.obtain(ev)
                }
            }
            ACTION_UP -> {
                prevEv!!.recycle()
                prevEv = null
            }
        }

        // After UP, prevEv is null and this returns false. With dx 30 and dy 10, once distanceTo
        // reports at least touchSlop, 30 > 10 and the gesture is taken; with dx 10 and dy 30 the
        // list keeps it for vertical scrolling.
        return prevEv?.run {
            distanceTo(ev) >= touchSlop &&
            Math.abs(prevEv!!.x - ev.x) > Math.abs(prevEv!!.y - ev.y)
        } ?: false
    }

    /**
     * After interception, the rest of the gesture lands here and is forwarded to the pager;
     * returning true keeps the event stream coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        vpTouchInterceptor.onTouchEvent(event)
        return true
    }

    override fun onSaveInstanceState(): Parcelable {
        // Only the section map is saved with the super state; the iterable must be supplied again
        // through update.
        return SavedState(super.onSaveInstanceState(), sectionStateMap)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var superState = state
        if (state is SavedState) {
            superState = state.getSuperState()
            sectionStateMap = state.getSectionStateMap()
            val currentComparatorIterable = comparatorIterable
            // If update has not run yet, the restored map is just stored and is used by the next
            // update.
            if (currentComparatorIterable != null) {
                updateList(Comparison(comparatorIterable!!, comparator, sectionStateMap))
            }
        }
        super.onRestoreInstanceState(superState)
    }

    fun update(iterable: ComparatorIterable) {
        comparatorIterable = iterable
        updateList(Comparison(comparatorIterable!!, comparator, sectionStateMap))
        // Runs again because the comparator size may have changed whether the pager should be
        // disabled.
        prepareTouchInterceptor()
    }

    private fun updateList(comparison: Comparison) {
        // The first call creates the adapter; later calls reuse it through updateItems.
        if (adapter != null) {
            adapter!!.updateItems(comparison)
        } else {
            adapter = ComparisonAdapter(
                    comparison,
                    columnWidth,
                    textSize,
                    {
                        // Runs with the toggled section as receiver and stores the negation of its
                        // current isExpanded, keyed by title.
                        sectionStateMap[title] = !isExpanded
                    },
                    visiblePagerHolder)

            rvComparisonList.adapter = adapter
        }

        val elevation = resources.getInteger(R.integer.default_sticky_header_shadow_dp)
        // The layout manager is replaced on every call so sticky headers follow the new
        // comparison.
        rvComparisonList.layoutManager = StickyLayoutManager(rvComparisonList.context, comparison).apply {
            elevateHeaders(elevation)
        }
    }

    private fun prepareTouchInterceptor() {
        if (vpTouchInterceptor.getMeasuredWidth() > 0) {
            val viewPagerWidth = vpTouchInterceptor.getMeasuredWidth()
            vpTouchInterceptor.setOverScrollMode(View.OVER_SCROLL_NEVER)
            // For example, 4 columns × 300 = 1200 > 1080 leaves the pager enabled; 3 × 300 = 900 ≤
            // 1080 disables it.
            vpTouchInterceptor.disabled = columnWidth * comparator.size() <= viewPagerWidth
            vpTouchInterceptor.adapter = StubPagerAdapter(viewPagerWidth, vpTouchInterceptor.getPaddingStart(), columnWidth)
        } else {
            vpTouchInterceptor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes can occur before the pager has width; the listener removes
                    // itself on the first pass with a positive width, so setup happens once.
                    if (vpTouchInterceptor.getMeasuredWidth() > 0) {
                        vpTouchInterceptor.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val viewPagerWidth = vpTouchInterceptor.getMeasuredWidth()
                        vpTouchInterceptor.setOverScrollMode(View.OVER_SCROLL_NEVER)
                        vpTouchInterceptor.disabled = columnWidth * comparator.size() <= viewPagerWidth
                        vpTouchInterceptor.adapter = StubPagerAdapter(viewPagerWidth, vpTouchInterceptor.getPaddingStart(), columnWidth)
                    }
                }
            })
        }
    }

    val vpTouchInterceptor: DisableViewPager
    private val rvComparisonList: RecyclerView

    /**
     * Supplies categories, then the field names within each category, for building a Comparison.
     */
    interface ComparatorIterable {
        fun iterateCategories(): Iterable<String>

        fun iterateFields(category: String): Iterable<String>
    }

    /**
     * The default holder; both callbacks do nothing.
     */
    private class DummyVisiblePagerHolder : ComparisonAdapter.VisiblePagerHolder {
        override fun removePager(viewPager: ViewPager) { }

        override fun addPager(viewPager: ViewPager) { }
    }

    /**
     * Stores the section expansion map in the parcel with writeSerializable, and casts it back to
     * a HashMap when read.
     */
    class SavedState : View.BaseSavedState {
        fun getSectionStateMap() = sectionStateMap

        fun setSectionStateMap(value: HashMap<String, Boolean>) {
            sectionStateMap = value
        }

        private var sectionStateMap: HashMap<String, Boolean> = HashMap()

        private constructor(parcel: Parcel) : super(parcel) {
            sectionStateMap = parcel.readSerializable() as HashMap<String, Boolean>
        }

        constructor(superState: Parcelable, sectionStateMap: HashMap<String, Boolean>) : super(superState) {
            this.sectionStateMap = sectionStateMap
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeSerializable(sectionStateMap)
        }

        companion object {
            /**
             * Parcelable requires this CREATOR to rebuild SavedState from a parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
