/*
 * Runs the fast-filtered product feed screen: it adds a fast-filter balloons fragment above the
 * list and a map balloon button, and passes their clicks into the shared clicks subject. The
 * scrolling behavior from provideBehavior slides the balloons up or down as the list scrolls. Feed
 * state and filter changes set the list's top padding and whether the map balloon shows.
 * onCreateView must run before provideBehavior, since the behavior reads rootView and
 * yDependViewWrapper. attachChildFragments must run before any filter or state update, because
 * those updates use the lateinit fBaloonsView.
 */
package com.selmetec.youla.fragments.main.mauntable.vh

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.ErrorView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.adapter.MainAdapter
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.contract.isTextSearch
import com.selmetec.youla.feed.model.FeedState
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.presentation.BaseFiltersView
import com.selmetec.youla.filters.presentation.fragment.createFastFiltersFragment
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.views.behaviour.YDependViewWrapper
import com.selmetec.youla.views.behaviour.feed.FilteredBehavior
import com.google.android.material.appbar.AppBarLayout

class FilteredFeedVh(
    errorView: ErrorView,
    adapter: MainAdapter,
    viewModel: HomeVM,
    parent: Fragment,
    settingsProvider: SettingsProvider
) : BaseFeedVh(
    errorView = errorView,
    adapter = adapter,
    viewModel = viewModel,
    parent = parent,
    settingsProvider = settingsProvider
) {
    /**
     * Stays -1f until the behavior reports an initial Y through initYEvents; any behavior built
     * after that starts from the stored value.
     */
    private var mapBaloonDefaultInitY: Float = -1f

    private lateinit var mapBaloon: View
    private lateinit var fBaloonsView: BaseFiltersView
    private lateinit var yDependViewWrapper: YDependViewWrapper

    /**
     * This is the list's top padding while the balloons are hidden.
     */
    private val rvPaddingTop = ScreenUtils.dpToPx(4)

    override fun onCreateView(root: View) {
        bContainer = root.findViewById(R.id.listBehaviorWrapper)
        // Keeps the refresh spinner's start offset and moves its end offset down to 56dp.
        getRv().swipeRefreshLayout.setProgressViewOffset(
            false,
            getRv().swipeRefreshLayout.progressViewStartOffset,
            ScreenUtils.dpToPx(56)
        )
        appBar.unlockElevation()

        mapBaloon = root.findViewById(R.id.open_map_baloon)
        mapBaloon.setOnClickListener {
            clicks.onNext(YUIEvent.Base(YUIEvent.TO_REALTY_MAP_CLICK))
        }
        // The map balloon becomes a dependent view that the scrolling behavior moves.
        yDependViewWrapper = YDependViewWrapper(2f, mapBaloon)
    }

    override fun attachChildFragments(fm: FragmentManager) {
        // On the first attach, commitNow makes the new fragment findable at once for the lookup
        // below. Later attaches put back the same instance, so its state is kept. The cast throws
        // if the found fragment is not a BaseFiltersView.
        if (!::fBaloonsView.isInitialized) {
            fm.beginTransaction().run {
                replace(R.id.baloonsLayoutWrapper, createFastFiltersFragment())
                commitNow()
            }
            fBaloonsView = fm.findFragmentById(R.id.baloonsLayoutWrapper) as BaseFiltersView
        } else if (fBaloonsView is Fragment) {
            fm.beginTransaction().run {
                replace(R.id.baloonsLayoutWrapper, fBaloonsView as Fragment)
                commitNow()
            }
        }

        // The event is returned unchanged, so every balloon event reaches clicks as it is.
        fBaloonsView
            .clicks()
            .map { event ->
                when {
                    event is YUIEvent.Click.ResetCurrentFilter && !viewModel.config.isTextSearch() ->
                        event.baloon?.let {
                            it.filterId
                        }
                    else -> null
                }
                event
            }
            .subscribe(clicks)
    }

    @SuppressLint("CheckResult")
    override fun provideBehavior(): AppBarLayout.ScrollingViewBehavior {
        val fiteredBehavior = FilteredBehavior(
            context = rootView!!.context,
            dependListener = listOf(yDependViewWrapper),
            fBaloonDefaultY = mapBaloonDefaultInitY
        ).apply {
            // Saves the reported Y so that a behavior rebuilt later starts from the same position.
            initYEvents.subscribe { mapBaloonDefaultInitY = it }
            // true slides the balloons up and false slides them down. distinctUntilChanged skips
            // repeated calls in the same direction.
            upEvents
                .filter(::changeBaloonsView)
                .distinctUntilChanged()
                .subscribe { visible ->
                    if (visible) {
                        fBaloonsView.slideUp()
                    } else {
                        fBaloonsView.slideDown()
                    }
                }
        }
        return fiteredBehavior
    }

    override fun updateDummy(dummy: EmptyDummyItem) {
        super.updateDummy(dummy)
        // INVISIBLE hides the button but keeps its space in the layout.
        mapBaloon.visibility = View.INVISIBLE
    }

    override fun updateOnFilterChange(currentFilter: Filter) {
        fBaloonsView.update(currentFilter)
        // A realty category shows the map balloon. Any other category, or a null filter, hides it.
        mapBaloon.visibility = if (currentFilter.getMapBaloonVisibilityByFilter()) View.INVISIBLE else View.VISIBLE
        super.updateOnFilterChange(currentFilter)
    }

    override fun accept(state: FeedState) {
        super.accept(state)

        state.doIfBaloonsVisibilityChanged { onBaloonsVisibilityChanged(it.visible) }
        state.doIfFeedResult { feedResult ->
            if (feedResult.isEmpty()) return@doIfFeedResult
            mapBaloon.visibility = if (lastAppliedFilter.get().getMapBaloonVisibilityByFilter()) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onBaloonsVisibilityChanged(visible: Boolean) {
        fBaloonsView.onVisibilityChanged(visible)
        // For example, balloons 50dp tall give a list padding of 46dp; hidden balloons give 4dp.
        val paddingTop = if (visible) {
            fBaloonsView.height - 4.dpToPx
        } else {
            rvPaddingTop
        }
        getRv().recyclerView.run { setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom) }
        if (appBar.isExpanded) {
            // The scroll is posted so that it runs after the new padding is laid out, and only
            // while the app bar is expanded.
            getRv().recyclerView.post { getRv().recyclerView.scrollToPosition(0) }
        }
    }

    /**
     * An event passes only when no visibility animation is running and the balloons are shown. A
     * slide-up also needs the first fully visible item to be above position 0. For example,
     * slide-up with first fully visible position 0, or -1 when none is fully visible, is dropped.
     */
    private fun changeBaloonsView(slideUP: Boolean): Boolean =
        (fBaloonsView.isVisibilityChanging ||
                !fBaloonsView.isBaloonsShowed ||
                (slideUP && layoutManager.findFirstCompletelyVisibleItemPosition() <= 0)
                ).not()

    /**
     * A null filter passes a null category to isRealtyCategory.
     */
    private fun Filter?.getMapBaloonVisibilityByFilter(): Boolean = !CategoryUtils.isRealtyCategory(this?.category)
}
