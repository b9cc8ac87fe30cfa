/*
 * An AppBarLayout that shows one content holder, chosen by mode and island style, followed by a
 * 1dp separator. Holders are created lazily, cached and reused when the bar switches back. update
 * rebuilds the children only when mode or island style changes, then binds the model. Every holder
 * writes its clicks into one processor exposed by clicks(). Scroll flags, read from XML or
 * defaulted, go to the content in some modes; slideDown clears them while animating back to y=0.
 * The separator's visibility follows the elevation lock.
 */
package com.selmetec.youla.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.UiThread
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.utils.ktx.getDpToPxF
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

class TitleSearchAppBar : AppBarLayout {
    /**
     * One processor is shared by every holder as their Subscriber. Subscribers to clicks() get
     * only events sent after they subscribe.
     */
    private val events = PublishProcessor.create<UIEvent>()

    /**
     * Read only when an animated-search holder is first created. Changing it afterwards does not
     * reach a holder that already exists.
     */
    var sharedAnimationKey: String? = null
    /**
     * Starts Unset, so the first update with any other mode triggers a rebuild. If update gets
     * Unset and non-island style, nothing is built, so currentContent stays null and bindModel is
     * skipped.
     */
    private var mode: TitleSearchAppBarType = TitleSearchAppBarType.Unset
    private var islandStyle = false
    private var currentContent: AppBarContent? = null
    /**
     * Starts locked, so the separator is hidden until the lock is released.
     */
    private var elevationLocked = true
    private var slidingNow = false
    /**
     * 1dp in pixels. It is both the separator height and the threshold used by isExpanded.
     */
    private val separatorHeight = 1.getDpToPxF()
    /**
     * Defaults to scroll, enterAlways and snap; the XML layout_scrollFlags attribute overrides
     * this in the two-argument constructor.
     */
    private var scrollFlags: Int =
        LayoutParams.SCROLL_FLAG_SCROLL or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or LayoutParams.SCROLL_FLAG_SNAP

    // Empty item
    private val emptySearchLazy =
        lazy { SearchAppBarViewHolder(R.layout.app_bar_empty_search, this, events) }
    private val emptyAnimatedSearchLazy =
        lazy { EmptyAnimatedSearchContent(R.layout.app_bar_empty_animated_search, this, events, sharedAnimationKey) }

    private val emptySearchIslandLazy =
        lazy { SearchAppBarViewHolder(R.layout.app_bar_empty_search_island, this, events) }
    private val emptyAnimatedSearchIslandLazy =
        lazy { EmptyAnimatedSearchContent(R.layout.app_bar_empty_animated_search_island, this, events, sharedAnimationKey) }

    // Filled item
    private val filledSearchLazy =
        lazy { FilledSearchImpl(R.layout.app_bar_filled_search, this, events) }
    private val filledSearchIslandLazy =
        lazy { FilledSearchImpl(R.layout.app_bar_filled_search_island, this, events) }
    /**
     * The editable holders use the same layouts as the non-editable ones but are separate
     * instances, each with its own inflated views.
     */
    private val filledSearchEditableLazy =
        lazy { FilledSearchEditableImpl(R.layout.app_bar_filled_search, this, events) }
    private val filledSearchEditableIslandLazy =
        lazy { FilledSearchEditableImpl(R.layout.app_bar_filled_search_island, this, events) }

    // Toolbar item
    private val toolbarLazy = lazy { ToolbarAppBarViewHolder(this, events) }

    // Decorations item
    private val separatorViewLazy = lazy {
        View(context).apply {
            setBackgroundResource(com.selmetec.youla.base.design_resources.R.color.separator)
        }
    }

    /**
     * For instances created in code: gets default scroll flags, since attrs is null, and
     * match-parent width with wrap-content height.
     */
    constructor(context: Context) : this(context, null) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // layout_scrollFlags is read from this bar's own attributes and later applied to its
        // content, not to the bar itself.
        attrs?.apply {
            val array = context.obtainStyledAttributes(
                this,
                com.google.android.material.R.styleable.AppBarLayout_Layout
            )
            scrollFlags = array.getInt(
                com.google.android.material.R.styleable.AppBarLayout_Layout_layout_scrollFlags,
                LayoutParams.SCROLL_FLAG_SCROLL or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or LayoutParams.SCROLL_FLAG_SNAP
            )
            array.recycle()
        }
        setBackgroundResource(com.selmetec.youla.base.design_resources.R.color.background_solid)
    }

    private val emptyAnimatedSearch: EmptyAnimatedSearchContent
        get() = emptyAnimatedSearchLazy.value

    private val emptyAnimatedSearchIsland: EmptyAnimatedSearchContent
        get() = emptyAnimatedSearchIslandLazy.value

    private val emptySearch: SearchAppBarViewHolder
        get() = emptySearchLazy.value

    private val emptySearchIsland: SearchAppBarViewHolder
        get() = emptySearchIslandLazy.value

    private val filledSearch: FilledSearchImpl
        get() = filledSearchLazy.value

    private val filledSearchEditable: FilledSearchEditableImpl
        get() = filledSearchEditableLazy.value

    private val filledSearchEditableIsland: FilledSearchEditableImpl
        get() = filledSearchEditableIslandLazy.value

    private val filledSearchIsland: FilledSearchImpl
        get() = filledSearchIslandLazy.value

    private val separatorView: View
        get() = separatorViewLazy.value

    private val toolbar: ToolbarAppBarViewHolder
        get() = toolbarLazy.value

    /**
     * Posted to the view's message queue, so the flags change after the current animation callback
     * returns.
     */
    private fun postScrollFlags(scrollFlags: Int) = post {
        applyScrollFlagsToContent(scrollFlags)
    }

    /**
     * Assigning the params back requests a new layout, so the new flags take effect.
     */
    private fun setViewScrollFlags(view: View, scrollFlags: Int) {
        val params = view.layoutParams
        (params as AppBarLayout.LayoutParams).setScrollFlags(scrollFlags)
        view.layoutParams = params
    }

    /**
     * removeAllViews detaches the previous holder's root and the separator. The holders stay
     * cached, so switching back reuses their views and any state those views kept.
     */
    private fun rebuildContent() {
        removeAllViews()

        // Header, Unset and any other mode not listed get no content. The bar then holds only the
        // separator.
        currentContent = when (mode) {
            TitleSearchAppBarType.Toolbar -> toolbar
            TitleSearchAppBarType.FilledSearchInput -> if (islandStyle) filledSearchIsland else filledSearch
            TitleSearchAppBarType.FilledSearchInputEditable -> if (islandStyle) filledSearchEditableIsland else filledSearchEditable
            TitleSearchAppBarType.EmptySearchView -> if (islandStyle) emptySearchIsland else emptySearch
            TitleSearchAppBarType.EmptyAnimatedSearchView -> if (islandStyle) emptyAnimatedSearchIsland else emptyAnimatedSearch
            else -> null
        }

        currentContent?.also {
            addView(it.rootView)

            // Runs after addView because the child gets AppBarLayout.LayoutParams from the parent
            // on addView, which setViewScrollFlags casts to.
            applyScrollFlagsToContent(scrollFlags)

            it.show()
        }

        separatorView.apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                separatorHeight.toInt()
            ).apply {
                // In Header mode the separator has no scroll flags and stays put; otherwise it
                // scrolls away with the bar.
                scrollFlags = if (mode == TitleSearchAppBarType.Header) {
                    0
                } else {
                    LayoutParams.SCROLL_FLAG_SCROLL
                }

            }
            // Shown only while elevation is unlocked; updateElevationLock or setElevation toggle it
            // afterwards.
            visibility = if (elevationLocked.not()) VISIBLE else GONE
        }.also(::addView)

        // The listener returns true, so touches that reach the bar itself are consumed.
        setOnTouchListener { v, event -> true }
    }

    /**
     * Only the Toolbar, EmptySearchView and FilledSearchInput modes get flags, including their
     * island variants, because only mode is checked. The editable and animated modes keep the
     * params they were added with.
     */
    private fun applyScrollFlagsToContent(scrollFlags: Int) {
        when (mode) {
            TitleSearchAppBarType.Toolbar,
            TitleSearchAppBarType.EmptySearchView,
            TitleSearchAppBarType.FilledSearchInput -> {
                currentContent?.rootView?.also { setViewScrollFlags(it, scrollFlags) }
            }
            else -> {
                //do Nothing
            }
        }
    }

    /**
     * Each call wraps the same processor, so all observers see the same clicks.
     */
    fun clicks(): Observable<UIEvent> = events.toObservable()

    /**
     * y is 0 when fully shown and goes negative as the bar scrolls up. With a 3px separator, y -2
     * counts as expanded and y -3 does not.
     */
    fun isExpanded(): Boolean = y > -separatorHeight

    fun isSlidingNow(): Boolean = slidingNow

    /**
     * The argument is ignored and super is not called, so the bar's elevation itself does not
     * change. The call only shows the separator while the lock is off and hides it otherwise.
     */
    override fun setElevation(elevation: Float) {
        separatorView.visibility = if (elevationLocked.not()) VISIBLE else GONE
    }

    /**
     * The guard stops overlapping slides. At the start the content's flags become 0, so it does
     * not scroll during the 150 ms move to y 0. At the end the stored flags are posted back and
     * the guard is cleared.
     */
    fun slideDown() {
        if (slidingNow) return

        slidingNow = true
        ViewCompat.animate(this@TitleSearchAppBar)
            .y(0F)
            .setDuration(150L)
            .withStartAction { postScrollFlags(0) }
            .withEndAction {
                postScrollFlags(scrollFlags)
                slidingNow = false
            }
            .start()
    }

    /**
     * Only the flag changes here. The separator is shown on the next setElevation call or rebuild;
     * updateElevationLock instead updates the view immediately.
     */
    fun unlockElevation() {
        elevationLocked = false
    }

    @UiThread
    fun update(model: TitleSearchAppBarModel) {
        // Switching mode or island style rebuilds the children, but the model is bound on every
        // call, so unchanged modes still get new data.
        if (mode != model.mode || islandStyle != model.islandStyle) {
            mode = model.mode
            islandStyle = model.islandStyle
            rebuildContent()
        }

        currentContent?.bindModel(model)
    }

    /**
     * Calls with the current value are ignored. Otherwise the separator is shown when unlocked and
     * hidden when locked, right away.
     */
    fun updateElevationLock(lock: Boolean) {
        if (elevationLocked != lock) {
            separatorView.visibility = if (lock.not()) VISIBLE else GONE
            elevationLocked = lock
        }
    }
}
