/*
 * Base view holder for a feed screen that turns `FeedState` updates into changes on a grid
 * `RecyclerView` and its search app bar. The calls must come in order. `getOrCreateView` inflates
 * the layout once and finds `rv` and `appBar`. Then `setupContentView` builds the grid layout
 * manager, the pagination and analytics scroll listeners and the adapter observer. Only after that
 * can `updateFeed`, `updateOnFilterChange` or filter states passed to `accept` be used, since they
 * need those listeners. Subclasses supply the view setup, the container's scroll behaviour and
 * child fragments, and they must assign `bContainer` before `setupContentView` runs.
 */
package com.selmetec.youla.features.feed.presentation.vh

import android.annotation.SuppressLint
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaGridLayoutManager
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.features.feed.domain.analytics.AnalyticsScrollListener
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowHandler
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowMtHandler
import com.selmetec.youla.features.feed.domain.analytics.handler.CarouselShowEventHandler
import com.selmetec.youla.features.feed.domain.analytics.handler.RelatedSearchesShowEventHandler
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapter
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.LegacyPaginationScrollListener
import com.selmetec.youla.presentation.utils.ViewType
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.view.app_header.AppHeader
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * The `Disposable` values returned by the `subscribe` calls in `init` and `getOrCreateView` are
 * discarded, so those subscriptions last as long as their sources.
 */
@SuppressLint("CheckResult")
abstract class BaseFeedVh(
    private val errorView: ErrorDelegate,
    protected val adapter: MainAdapter,
    protected val viewModel: HomeVM,
    protected val parent: Fragment,
    settingsProvider: SettingsProvider
) : Consumer<FeedState> {

    /**
     * Null until the first `getOrCreateView`; after that the same view is returned on every call.
     */
    protected var rootView: View? = null

    protected lateinit var appBar: TitleSearchAppBar

    /**
     * Both scroll listeners are replaced on each `setupContentView`, and the old ones are removed
     * first.
     */
    private lateinit var feedPaginationScrollListener: LegacyPaginationScrollListener
    private lateinit var feedAnalyticsScrollListener: AnalyticsScrollListener
    /**
     * The column mode last applied by `setupContentView`. It is null before the first setup and is
     * compared by reference, not by equality.
     */
    private var columnMode: ColumnMode? = null
    /**
     * Keeps `dataObserver` registered on the adapter only once, however often `setupContentView`
     * runs.
     */
    private var dataObserverRegistered: Boolean = false

    protected lateinit var layoutManager: GridLayoutManager
    /**
     * Never assigned in this class. A subclass must set it before `setupContentView`, and its
     * layout params must be `CoordinatorLayout.LayoutParams`, or the cast there throws.
     */
    protected lateinit var bContainer: View
    protected lateinit var rv: YRecyclerView

    /**
     * Carries app bar clicks and the dummy's retry clicks. `clicks()` merges it with the adapter's
     * events.
     */
    protected val clicks: PublishSubject<UIEvent> = PublishSubject.create()
    protected val routeEvents: PublishSubject<YRouteEvent> = PublishSubject.create()
    /**
     * Starts empty, so the first filter seen by `accept` never equals it and always goes through
     * `updateOnFilterChange`.
     */
    protected val lastAppliedFilter: AtomicReference<Filter> = AtomicReference()

    /**
     * Read once at construction and passed to every pagination listener created later.
     */
    private val feedPageThreshold: Int = settingsProvider.getFeedPageThreshold()

    init {
        // A title tap in the app bar scrolls the list to the top.
        clicks.subscribe { t: UIEvent? ->
            if(t is AppHeader.UiEvent.TitleClick) onScrollToTopEvent()
        }
    }

    /**
     * Returns 0 when `layoutManager` is not yet initialised, because the lateinit access throws
     * and is caught. An empty list still yields the layout manager's own `NO_POSITION` (-1).
     */
    fun firstVisiblePosition(): Int =
        try { layoutManager.findFirstVisibleItemPosition() } catch (e: Exception) { 0 }

    fun lastVisiblePosition(): Int =
        try { layoutManager.findLastVisibleItemPosition() } catch (e: Exception) { 0 }

    fun onScrollToTopImmediately() {
        rv.recyclerView.scrollToPosition(0)
    }

    fun getOrCreateView(
        tag: String,
        inflateViewFunction: () -> View
    ): View? {

        // Inflation and the view lookups happen only once. Later calls reuse `rootView` and skip
        // `onCreateView`.
        if(rootView == null) {
            rootView = inflateViewFunction()

            rv = rootView!!.findViewById(R.id.feed_rv)
            appBar = rootView!!.findViewById(R.id.app_bar)

            // Debuggable builds tag the views with the caller's tag.
            if(rootView!!.context.isDebuggableBuild()) {
                rv.tag = tag
                appBar.tag = tag
            }
            // Shows the view model's initial app bar state before any `FeedState` has arrived.
            appBar.update(viewModel.getRawInitialAppBarState())
            rv.hideDummy()

            // Routing app bar clicks into `clicks` is how title taps reach the subscriber in
            // `init`.
            appBar.clicks().subscribe(clicks)

            onCreateView(rootView!!)
        }

        // Runs on every call, including when the existing view is reused.
        val fm = parent.childFragmentManager
        attachChildFragments(fm)

        return rootView
    }

    fun clicks(): Observable<UIEvent> {
        return clicks.mergeWith(adapter.events.toObservable())
    }

    /**
     * Posted so the position is read after pending layout. It scrolls and slides the app bar down
     * only when the first visible item is not item 0. The return value is the result of `post`,
     * not whether a scroll happened.
     */
    fun onScrollToTopEvent(): Boolean {
        return rv.recyclerView.post {
            val firstCompletedPosition: Int = layoutManager.findFirstVisibleItemPosition()
            if (firstCompletedPosition != 0) {
                rv.recyclerView.smoothScrollToPosition(0)
                appBar.slideDown()
            }
        }
    }

    /**
     * Sends `FeedLoaderHidden(false)`, the same value `updateFeed` sends for an error result, then
     * shows the dummy.
     */
    open fun updateDummy(dummy: EmptyDummyItem) {
        viewModel.accept(
            LegacyYUIEvent.FeedLoaderHidden(false)
        )
        rv.showDummy(dummy)
    }

    // Any change of the adapter's data stops the refresh and bottom loading indicators.
    private val dataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Each callback below clears both indicators. Removals are not overridden, so a pure
        // removal leaves them as they were.
        override fun onChanged() {
            super.onChanged()
            rv.setRefreshing(false)
            rv.setLoadingBottom(false)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            rv.setRefreshing(false)
            rv.setLoadingBottom(false)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            rv.setRefreshing(false)
            rv.setLoadingBottom(false)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            rv.setRefreshing(false)
            rv.setLoadingBottom(false)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            rv.setRefreshing(false)
            rv.setLoadingBottom(false)
        }

    }


    /**
     * Can run again when the column mode changes. Each run builds a new layout manager, so the
     * listeners bound to the old one are replaced below.
     */
    fun setupContentView(mode: ColumnMode) {
        columnMode = mode

        layoutManager = NpaGridLayoutManager(rootView!!.context, mode.columnsCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // Out-of-range positions, or an empty adapter, take the full row. For example,
                // with 2 columns and 3 items, position 5 gets span 2.
                if (position < 0 || adapter.getItemCount() == 0 ||
                    position >= adapter.getItemCount()
                ) {
                    return layoutManager.spanCount
                }

                // In single-column mode every item takes 1 span, which is already the whole row.
                if (mode.columnsCount <= 1) return 1

                // The listed view types fill the whole row; every other type takes one column.
                // With 3 columns, three regular items share a row and a `HEADER` sits alone.
                return when (adapter.getItemViewType(position)) {

                    ViewType.BUNDLE,
                    -901,
                    -902,
                    ViewType.MT_NATIVE_ADVERT_BLOCK,
                    ViewType.MT_NATIVE_ADVERT_ISLAND_EMBEDDED,
                    ViewType.ERROR,
                    ViewType.EMPTY,
                    ViewType.CAROUSEL,
                    ViewType.HEADER,
                    ViewType.SERVICE_REQUEST_INFO_BLOCK,
                    ViewType.RELATED_SEARCHES,
                    ViewType.DUMMY,
                    ViewType.FEED_LOCATION,
                    ViewType.RELEVANT_WIDGET,
                    ViewType.POPULAR_CATEGORIES -> layoutManager.spanCount

                    else -> 1
                }
            }
        }

        rv.setLayoutManager(layoutManager)
        rv.recyclerView.adapter = adapter

        // Pull-to-refresh asks the view model to refresh and clears the analytics listener's
        // state.
        rv.setOnRefreshListener {
            viewModel.accept(LegacyYUIEvent.Base(LegacyYUIEvent.REFRESH))
            feedAnalyticsScrollListener.clear()
        }
        // Retry goes through `clicks`, so it reaches subscribers of `clicks()` rather than the
        // view model directly.
        rv.setDummyButtonListener { clicks.onNext(LegacyYUIEvent.Base(LegacyYUIEvent.RETRY)) }

        // Removing the previous listeners keeps repeated setups from stacking duplicates. The
        // `isInitialized` checks avoid a lateinit exception on the first call.
        if (::feedPaginationScrollListener.isInitialized) {
            rv.recyclerView.removeOnScrollListener(feedPaginationScrollListener)
        }
        if (::feedAnalyticsScrollListener.isInitialized) {
            rv.recyclerView.removeOnScrollListener(feedAnalyticsScrollListener)
        }
        feedPaginationScrollListener = LegacyPaginationScrollListener(
            viewModel,
            layoutManager,
            feedPageThreshold
        )
        feedAnalyticsScrollListener = createAnalyticsScrollListener()

        rv.recyclerView.addOnScrollListener(feedPaginationScrollListener)
        rv.recyclerView.addOnScrollListener(feedAnalyticsScrollListener)

        rv.requestLayout()

        // The same constructor adapter is set on every run, so a single registration covers every
        // later setup.
        if (!dataObserverRegistered) {
            rv.recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
            dataObserverRegistered = true
        }

        val lp: CoordinatorLayout.LayoutParams = bContainer.layoutParams as CoordinatorLayout.LayoutParams
        // A null behaviour from the subclass clears any behaviour on `bContainer`.
        val scrollBehavior: CoordinatorLayout.Behavior<*>? = provideBehavior()
        lp.behavior = scrollBehavior
    }

    fun updateFeed(result: FeedState.FeedResult<AdapterItem>) {

        // Requires `setupContentView` to have run first, because this listener is lateinit.
        feedPaginationScrollListener.clear()
        rv.hideDummy()

        val dataset = result.items

        // A result that is empty and not an error sends no loader event. An error sends `false`,
        // and non-empty data without an error sends `true`.
        if (dataset.isNotEmpty() || result.isError) {
            viewModel.accept(LegacyYUIEvent.FeedLoaderHidden(!result.isError))
        }

        adapter.setItems(dataset)

        if (result.resetScroll) {
            // Posted so the scroll runs after the current message, once `setItems` has been
            // issued.
            rv.post { layoutManager.scrollToPosition(0) }
        }
    }

    /**
     * Builds five delegates, each reading the same adapter through its own wrapper and the current
     * `layoutManager`. They are combined into one scroll listener in the order listed.
     */
    private fun createAnalyticsScrollListener(): AnalyticsScrollListener {
        val adShow = AdShowHandler(viewModel)

        val adShowListener = AnalyticsScrollDelegate(
            AdapterWrapper.AsyncListDiffer(adapter), layoutManager, adShow
        )

        val carouselShowEventHandler = CarouselShowEventHandler(
            viewModel.feedAnalyticsFactory.carouselAnalytics())

        val carouselShowEventListener =  AnalyticsScrollDelegate(
            AdapterWrapper.AsyncListDiffer(adapter), layoutManager, carouselShowEventHandler
        )

        val popularCategoriesShowEventListener = AnalyticsScrollDelegate(
            AdapterWrapper.AsyncListDiffer(adapter), layoutManager,
            viewModel.popularCategoriesShowEventHandler
        )

        val adShowMtListener = AnalyticsScrollDelegate(
            AdapterWrapper.AsyncListDiffer(adapter), layoutManager, AdShowMtHandler(viewModel.nativeAdAnalyticDelegate)
        )

        val relatedShowEventHandler: RelatedSearchesShowEventHandler =
            viewModel.relatedSearchesShowEventHandler

        val relatedShowEventListener = AnalyticsScrollDelegate(
            AdapterWrapper.AsyncListDiffer(adapter), layoutManager, relatedShowEventHandler
        )

        return AnalyticsScrollListener(listOf(
            adShowListener,
            carouselShowEventListener,
            adShowMtListener,
            relatedShowEventListener,
            popularCategoriesShowEventListener))
    }

    /**
     * The filter is always passed to the analytics listener. The grid is rebuilt only when the
     * filter's column mode is a different object from the applied one.
     */
    open fun updateOnFilterChange(currentFilter: Filter) {
        feedAnalyticsScrollListener.updateFilter(currentFilter)
        if (currentFilter.columnMode !== columnMode) {
            setupContentView(currentFilter.columnMode)
        }
    }

    abstract fun onCreateView(root: View)
    abstract fun provideBehavior() : CoordinatorLayout.Behavior<*>?
    abstract fun attachChildFragments(fm: FragmentManager)

    /**
     * Handles errors, then loading flags, then filter changes, then the title bar, each only when
     * the state carries that part.
     */
    override fun accept(state: FeedState) {

        state.doIfError { errorView.displayError(it.error) }

        state.doIfLoading {
            rv.setRefreshing(it.loading.isLoadingTop)
            rv.setLoadingBottom(it.loading.isLoadingBottom)
        }


        state.doIfCurrentFilterChanged {
            val lastFilter = lastAppliedFilter.get()
            val newFilter: Filter = it.filter
            lastAppliedFilter.set(newFilter)

            // A new filter goes through `updateOnFilterChange`. An equal filter whose column mode
            // differs from the applied one only rebuilds the grid and does not update the
            // analytics filter.
            if (newFilter != lastFilter) {
                updateOnFilterChange(newFilter)
            } else if (newFilter.columnMode !== columnMode) {
                setupContentView(newFilter.columnMode)
            }

        }

        state.doIfTitleBarChangedChanged {
            // Replaces the app bar model set from the initial state in `getOrCreateView`.
            appBar.update(it.model)
        }


    }
}
