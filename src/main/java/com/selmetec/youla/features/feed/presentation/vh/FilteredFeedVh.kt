/*
 * Runs a filtered feed screen on top of BaseFeedVh, adding an optional fast-filters fragment, a
 * realty map balloon, a saved-search tooltip and a custom app bar scrolling behavior. onCreateView
 * has to run first, because it fills the lateinit view fields that attachChildFragments, the
 * tooltip methods and provideBehavior read later. Clicks from the fast-filters fragment are
 * remapped and forwarded into the shared clicks stream. Feed state and filter changes set the map
 * balloon's visibility and the list's top padding. The behavior slides the balloons as the list
 * scrolls, gated by canShowBaloons.
 */
package com.selmetec.youla.features.feed.presentation.vh

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.view.YDependViewWrapper
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.features.feed.domain.filterSource
import com.selmetec.youla.features.feed.domain.isTextSearch
import com.selmetec.youla.features.feed.presentation.FilteredBehavior
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapter
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.presentation.BaseFiltersView
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.google.android.material.appbar.AppBarLayout

/**
 * When withFastFilters is false, fBaloonsView is never initialized, so each use of it is guarded
 * by this flag.
 */
class FilteredFeedVh(
        errorView : ErrorDelegate,
        adapter: MainAdapter,
        viewModel: HomeVM,
        parent: Fragment,
        settingsProvider: SettingsProvider,
        val fastFiltersFragmentProvider: FastFiltersFragmentProvider,
        val withFastFilters: Boolean
) : BaseFeedVh(errorView, adapter, viewModel, parent, settingsProvider) {
    private lateinit var fBaloonsView: BaseFiltersView
    private lateinit var mapBaloon: View
    /**
     * Top padding of the list while the balloons are hidden.
     */
    private val baseTopPadding = ScreenUtils.dpToPx(4)
    /**
     * Last scroll state seen, kept so start and finish are detected only on transitions into and
     * out of idle.
     */
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Offset handed to each new FilteredBehavior. It keeps its starting value until initYEvents
     * first emits, so a rebuilt behavior starts from the last reported offset.
     */
    private var behaviorOffset = -1f

    private lateinit var yDependViewWrapper: YDependViewWrapper
    private lateinit var fastFiltersContainer : FrameLayout
    private lateinit var tooltipView: View
    private lateinit var tooltipContainer: View

    override fun attachChildFragments(fm: FragmentManager) {
        if (withFastFilters) {
            // First attach: commitNow makes the transaction synchronous, so findFragmentById can
            // return the new fragment right away.
            if (!::fBaloonsView.isInitialized) {
                fm.beginTransaction()
                        .replace(R.id.fast_filters_fragment_container, fastFiltersFragmentProvider.provide(viewModel.config.filterSource))
                        .commitNow()

                fBaloonsView = fm.findFragmentById(R.id.fast_filters_fragment_container) as BaseFiltersView
            } else if (fBaloonsView is Fragment) {
                val view = fBaloonsView as Fragment

                fastFiltersContainer.removeAllViewsInLayout()

                fm.beginTransaction()
                        .replace(R.id.fast_filters_fragment_container, view)
                        .commitNow()
            }

            fBaloonsView.clicks()
                    .map {
                        // Outside text search, a reset on the balloon whose filterId is 5 is sent
                        // as a BACK event instead. Every other event passes through unchanged.
                        if (it is LegacyYUIEvent.Click.ResetCurrentFilter) {
                            if (!viewModel.config.isTextSearch && it.baloon?.filterId == 5) {
                                LegacyYUIEvent.Base(LegacyYUIEvent.BACK)
                            } else {
                                it
                            }
                        } else {
                            it
                        }
                    }
                    .subscribe(clicks)
        }

        // This reads tooltipView, so onCreateView must already have run.
        hideSavedSearchTooltip()
    }

    fun hideSavedSearchTooltip() {
        // Does nothing unless the tooltip is showing. Hiding also stops its scale animation and
        // drops the container's click listener.
        if (tooltipView.visibility == View.VISIBLE) {
            tooltipView.clearAnimation()
            tooltipView.visibility = View.GONE
            tooltipContainer.visibility = View.GONE
            tooltipContainer.setOnClickListener(null)
        }
    }

    override fun onCreateView(root: View) {
        val behaviorWrapper = root.findViewById<View>(R.id.listBehaviorWrapper)

        bContainer = behaviorWrapper

        fastFiltersContainer = root.findViewById(R.id.fast_filters_fragment_container)

        val tooltipView = root.findViewById<View>(R.id.view_tooltip_view).apply {
            applyInsets(
                applyTo = InsetsApplyType.MARGIN,
                sides = InsetsSides.TOP_ONLY
            )
        }
        this.tooltipView = tooltipView
        tooltipContainer = root.findViewById(R.id.view_tooltip_container)

        // Moves the swipe-refresh spinner's resting position 56dp down while keeping its start
        // offset.
        rv.swipeRefreshLayout.setProgressViewOffset(
                false,
                rv.swipeRefreshLayout.progressViewStartOffset,
                ScreenUtils.dpToPx(56)
        )
        rv.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each gesture calls the adapter once at each end. For example, IDLE→DRAGGING
                // calls onScrollStart, DRAGGING→SETTLING calls nothing, and SETTLING→IDLE calls
                // onScrollFinished.
                if (newState != RecyclerView.SCROLL_STATE_IDLE
                        && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.onScrollStart()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.onScrollFinished()
                }
                scrollState = newState
            }
        })

        // The negative 4dp matches the 4dp subtracted from the balloon height in
        // applyBaloonsVisibility.
        rv.recyclerView.updatePadding(top = -4.dpToPx)

        appBar.unlockElevation()
        appBar.applyInsets(
                sides = InsetsSides.TOP_ONLY
        )

        root.findViewById<View>(R.id.fakeStatusBar).applyInsets(
                sides = InsetsSides.TOP_ONLY
        )







        // Tapping the balloon sends a TO_REALTY_MAP_CLICK event into clicks.
        mapBaloon = root.findViewById<View>(R.id.open_map_baloon).also {
            it.setOnClickListener { clicks.onNext(LegacyYUIEvent.Base(LegacyYUIEvent.TO_REALTY_MAP_CLICK)) }
        }

        // Wraps the map balloon so FilteredBehavior can move it along with the list.
        yDependViewWrapper = YDependViewWrapper(2f, mapBaloon)
    }

    fun showSavedSearchTooltip() {
        // The tooltip's end margin depends on whether the toolbar contains the favourite item. If
        // the context is null, the margin falls back to 0.
        val hasFavoritesMenu = rootView?.findViewById<View>(R.id.feed_favourite) != null
        val context = rootView?.context
        val iconPadding = (tooltipView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = if (hasFavoritesMenu) {
                context?.resources?.getDimensionPixelSize(R.dimen.saved_search_tooltip_toolbar_icon_padding) ?: 0
            } else {
                context?.resources?.getDimensionPixelSize(R.dimen.saved_search_tooltip_menu_icon_padding) ?: 0
            }
        }
        tooltipView.layoutParams = iconPadding

        val scaleAnimation = AnimationUtils.loadAnimation(context, com.selmetec.youla.saved_search.R.anim.animation_tooltip_scale_up)
        tooltipView.visibility = View.VISIBLE
        tooltipView.startAnimation(scaleAnimation)

        tooltipContainer.visibility = View.VISIBLE
        tooltipContainer.setOnClickListener { hideSavedSearchTooltip() }

        // The shown event is sent only after the tooltip and its tap-to-dismiss container are
        // visible.
        clicks.onNext(YUIEvent.SavedSearchTooltipShown())
    }

    override fun updateDummy(dummy: EmptyDummyItem) {
        super.updateDummy(dummy)
        // The balloon stays hidden while the empty dummy is displayed.
        mapBaloon.visibility = View.INVISIBLE
    }

    override fun updateOnFilterChange(currentFilter: Filter) {
        if (withFastFilters) {
            fBaloonsView.update(currentFilter)
        }
        // The balloon is shown only when the filter's category is a realty category.
        mapBaloon.visibility = if (currentFilter.shouldHideMapBaloon()) View.INVISIBLE else View.VISIBLE
        super.updateOnFilterChange(currentFilter)
    }

    override fun accept(state: FeedState) {
        super.accept(state)

        if (withFastFilters) {
            // Balloon visibility is applied only when the state reports a change.
            state.doIfBaloonsVisibilityChanged { applyBaloonsVisibility(it.visible) }
        }

        state.doIfFeedResult { result ->
            when {
                // An empty result leaves the balloon as it is, for example invisible after
                // updateDummy.
                result.isEmpty -> Unit

                else -> mapBaloon.visibility =
                    if (lastAppliedFilter.get().shouldHideMapBaloon()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun provideBehavior(): AppBarLayout.ScrollingViewBehavior {
        val b = FilteredBehavior(
                rootView!!.context,
                listOf(yDependViewWrapper),
                behaviorOffset
        )

        // Stores each reported offset so that the next behavior built here starts from it.
        b.initYEvents.subscribe {
            behaviorOffset = it
        }

        if (withFastFilters) {
            // Emits only when canShowBaloons allows it, and distinctUntilChanged stops repeated
            // slides in the same direction. true slides the balloons up and false slides them
            // down.
            b.upEvents
                    .filter(this::canShowBaloons)
                    .distinctUntilChanged()
                    .subscribe {
                        if (it) {
                            fBaloonsView.slideUp()
                        } else {
                            fBaloonsView.slideDown()
                        }
                    }
        }

        return b
    }

    /**
     * Returns false while an animation is running or the balloons are not shown. A slide-up is
     * allowed only once the first completely visible item is past position 0, so the balloons stay
     * put while the list sits at its top. A slide-down is always allowed.
     */
    private fun canShowBaloons(slideUP: Boolean): Boolean {
        return if (fBaloonsView.isVisibilityChanging()) {
            false
        } else if (fBaloonsView.isBaloonsShowed()) {
            if (slideUP) {
                layoutManager.findFirstCompletelyVisibleItemPosition() > 0
            } else {
                true
            }
        } else {
            false
        }
    }

    private fun Filter?.shouldHideMapBaloon() : Boolean {
        return !CategoryUtils.isRealtyCategory(this?.category)
    }

    private fun applyBaloonsVisibility(visible: Boolean) {
        fBaloonsView.onVisibilityChanged(visible)

        // The list starts just under the balloons. For example, a balloon height of 120px with 4dp
        // equal to 12px gives a top padding of 108px.
        rv.recyclerView.updatePadding(
                top = if (visible) fBaloonsView.getHeight() - 4.dpToPx
                else baseTopPadding
        )

        // Posted so that the scroll to the top runs after the padding change has been laid out,
        // and only while the app bar is expanded.
        if (appBar.isExpanded()) {
            rv.recyclerView.post {
                rv.recyclerView.scrollToPosition(0)
            }
        }
    }
}
