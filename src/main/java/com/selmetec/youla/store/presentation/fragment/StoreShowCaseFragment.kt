/*
 * Shows a store's showcase screen: a collapsing header with store info and a stories preview above
 * a paginated product grid with swipe-to-refresh and fast filters. User input becomes UI events
 * sent to an activity-scoped StoreShowCaseViewModel, and the states it emits are rendered back
 * into the header, grid, empty dummy and filters. A second activity-scoped SinglePreviewViewModel
 * drives the stories preview, its toasts and its navigation. Header clicks go through a shared
 * PublishProcessor, which is merged with adapter events, and story clicks are split off to the
 * stories model. onCreate builds the adapter and view models, which onViewCreated needs before it
 * wires views and subscribes.
 */
package com.selmetec.youla.store.presentation.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.views.SideOffsetItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.presentation.BaseFiltersView
import com.selmetec.youla.filters.presentation.getBaseFilterView
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.StoriesSourceType
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.router.FRAGMENT_FAST_FILTER
import com.selmetec.youla.store.presentation.adapter.AdapterItemStoreProductsCallback
import com.selmetec.youla.store.presentation.adapter.StoreProductsAdapter
import com.selmetec.youla.store.presentation.models.StoreHeaderColorSchema
import com.selmetec.youla.store.presentation.models.StoreHeaderItem
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.store.presentation.recycler.StoreSpanSizeLookup
import com.selmetec.youla.store.presentation.view_holder.StoreInfoHeaderViewHolder
import com.selmetec.youla.store.presentation.view_model.StoreShowCaseViewModel
import com.selmetec.youla.stories.StoriesExternalRouter
import com.selmetec.youla.stories.StoriesRouteEvent
import com.selmetec.youla.stories.StoriesUIEvent
import com.selmetec.youla.stories.models.SingleStoryPreviewData
import com.selmetec.youla.stories.singlepreview.SinglePreviewViewModel
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.fixHeightWithFitsSystem
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.showToast
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.Executor
import javax.inject.Inject

class StoreShowCaseFragment : BaseFragment(), Injectable,
    Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var workExecutor: Executor
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreShowCaseViewModel>
    @Inject
    lateinit var storiesViewModelFactory: ViewModelFactory<SinglePreviewViewModel>
    @Inject
    lateinit var storiesExternalRouter: StoriesExternalRouter
    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider
    /**
     * Wrapper view that holds both the inner RecyclerView and its SwipeRefreshLayout, as well as
     * the empty-state dummy.
     */
    lateinit var recyclerView: YRecyclerView
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var coordinator: CoordinatorLayout
    private lateinit var appbarView: AppBarLayout
    private lateinit var toolbarView: TintToolbar
    private lateinit var filterWrapper: View
    private lateinit var infoHeaderViewHolder: StoreInfoHeaderViewHolder
    private lateinit var shimmerView: View
    /**
     * Looked up lazily by tag on the first filter change and cached; it stays null while the child
     * fragment cannot be found.
     */
    var fastFiltersView: BaseFiltersView? = null

    private lateinit var adapter: StoreProductsAdapter
    private lateinit var storiesViewModel: SinglePreviewViewModel

    private lateinit var viewModel: StoreShowCaseViewModel

    /**
     * Shared event stream: the header view holder pushes into it, and subscribeStore merges it
     * with the adapter's events.
     */
    private val processor = PublishProcessor.create<UIEvent>()

    /**
     * Converted to pixels once, when the fragment is constructed.
     */
    private val sideMargin = 4.dpToPx

    /**
     * Null until the first header arrives; while it is null, the collapse listener skips
     * re-coloring the toolbar actions.
     */
    private var colorSchema: StoreHeaderColorSchema? = null

    /**
     * Both view models are requested against the activity, so they outlive this fragment's view.
     * activity!! throws if the fragment is not attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelRequest(viewModelFactory, StoreShowCaseViewModel::class.java)
            .of(activity!!)
        storiesViewModel = ViewModelRequest(storiesViewModelFactory, SinglePreviewViewModel::class.java)
            .of(activity!!)

        // Item diffing runs on the injected workExecutor, so list updates from showProducts are
        // computed off the main thread.
        adapter = StoreProductsAdapter(
            activity!!,
            AsyncDifferConfig.Builder(AdapterItemStoreProductsCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build(),
            imageLoaderProvider
        )
    }

    /**
     * Distance the app bar can scroll before only the toolbar remains. Valid only once both views
     * have been laid out.
     */
    private fun getHeaderContentHeight() = collapsingToolbar.height - toolbarView.height

    /**
     * Returns null until the store menu has been inflated by updateHeaderMenu.
     */
    private fun getSearchMenuItem() = toolbarView.menu
        .findItem(R.id.store_menu_search)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.store_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coordinator = view.findViewById(R.id.coordinator)
        appbarView = view.findViewById(R.id.appbar)
        toolbarView = view.findViewById(R.id.toolbar)
        filterWrapper = view.findViewById(R.id.fast_filters_container)
        collapsingToolbar = view.findViewById(R.id.collapsing_toolbar)
        recyclerView = view.findViewById(R.id.recycler_view)

        toolbarView.setNavigationOnClickListener { activity!!.onBackPressed() }

        infoHeaderViewHolder = StoreInfoHeaderViewHolder(
            view = view.findViewById(R.id.store_info_header_view),
            processor = processor,
            imageLoaderProvider = imageLoaderProvider
        )
        shimmerView = view.findViewById(R.id.store_info_shimmer)

        // Needs headerCollapseListener, which is a property initialized at construction, so it
        // already exists here.
        appbarView.addOnOffsetChangedListener(headerCollapseListener)

        val col = ColumnMode.TILE.columnsCount

        val layoutManager = GridLayoutManager(context, col)
        layoutManager.spanSizeLookup = StoreSpanSizeLookup(adapter)

        // Keeps the pull-to-refresh start offset and moves its resting position to 56dp down.
        recyclerView.swipeRefreshLayout.setProgressViewOffset(false,
            recyclerView.swipeRefreshLayout.progressViewStartOffset,
            ScreenUtils.dpToPx(56)
        )
        recyclerView.recyclerView.addItemDecoration(SideOffsetItemDecoration(sideMargin) { false})

        recyclerView.layoutManager = layoutManager
        recyclerView.setOnRefreshListener(this)
        // The empty-state button retries through the same path as a pull-to-refresh.
        recyclerView.setDummyButtonListener(View.OnClickListener { onRefresh() })

        // The cast holds because GridLayoutManager extends LinearLayoutManager, as long as the
        // wrapper passes the grid manager to its inner RecyclerView.
        val linearLayoutManager = recyclerView.recyclerView.layoutManager as LinearLayoutManager
        recyclerView.recyclerView.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                // Every threshold hit sends a new event; any de-duplication of page requests is
                // left to the view model.
                viewModel.accept(StoreUIEvent.LoadMoreProducts())
            }
        })
        recyclerView.setDummyGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)

        recyclerView.adapter = adapter

        toolbarView.setOnMenuItemClickListener(this)

        // Must run after the views above are bound, because the state handlers touch them right
        // away.
        subscribeStore()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.store_menu_search -> viewModel.accept(StoreUIEvent.ShowSearch())
            R.id.store_menu_more -> viewModel.accept(StoreUIEvent.ShowActionMenu())
        }
        // Consumes every click, including ids that neither branch handles.
        return true
    }

    override fun onStop() {
        // Pairs with the StartLoading sent when subscribeStore subscribes, so loading is paused
        // while the fragment is stopped.
        viewModel.accept(StoreUIEvent.StopLoading())
        super.onStop()
    }

    override fun onRefresh() {
        viewModel.accept(StoreUIEvent.Refresh())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Since the stories model is tied to the activity, it is told explicitly when this view
        // goes away.
        storiesViewModel.accept(BaseUiEvent.Destroy())
    }

    fun updateHeader(title: String, userId: String, headerItem: StoreHeaderItem) {
        infoHeaderViewHolder.bind(headerItem)

        // The shimmer is hidden at the end of this method, so for a given view only the first
        // header expands the app bar and installs the inset handling.
        if (shimmerView.visibility == View.VISIBLE) {
            appbarView.setExpanded(true, true)

            if (headerItem.hasImages) {
                // Only stores whose header has images draw behind the status bar. The listener
                // hands the insets on to the app bar, pulls the list up by the top inset, and
                // resizes the collapsing toolbar to the measured header height.
                coordinator.fitsSystemWindows = true
                coordinator.setOnApplyWindowInsetsListener { _, insets ->
                    appbarView.dispatchApplyWindowInsets(insets)
                    recyclerView.setMarginsPx(0, -insets.systemWindowInsetTop,0, 0)
                    collapsingToolbar.fixHeightWithFitsSystem(infoHeaderViewHolder.container.measuredHeight)
                    insets
                }
            }
        }

        collapsingToolbar.title = title
        toolbarView.setBackgroundResource(headerItem.colorSchema.toolbarGradient)

        filterWrapper.visibility = View.VISIBLE
        // Saved for headerCollapseListener, which picks the collapsed or expanded action color
        // from it.
        colorSchema = headerItem.colorSchema
        shimmerView.visibility = View.GONE
        // Runs on every header update. The menu is cleared before inflating, so items are never
        // duplicated.
        updateHeaderMenu()
        // Binds the stories preview to the store owner's id each time a header is shown.
        storiesViewModel.accept(StoriesUIEvent.StoriesSinglePreviewCreated(SingleStoryPreviewData.User(userId)))
    }

    private fun subscribeStore() {
        // States are handled on the main thread. A single state can carry several parts (header,
        // empty, products, filters), and each present part is applied in that order.
        val viewStateDisposable = viewModel.states
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { viewModel.accept(StoreUIEvent.StartLoading()) }
            .subscribe {
                recyclerView.setRefreshing(it.isProgress)
                it.doIfHeader { title, id, header -> updateHeader(title, id, header) }
                it.doIfEmpty { empty, offset -> showEmpty(empty, offset) }
                it.doIfProducts { showProducts(it) }
                it.doIfFilterChange {
                    if (fastFiltersView == null) {
                        // If the tagged child fragment is not there yet, this update is dropped
                        // and the lookup is retried on the next filter change.
                        fastFiltersView = childFragmentManager.getBaseFilterView(FRAGMENT_FAST_FILTER)
                    }
                    fastFiltersView?.update(it)
                }
            }
        this.plusAssign(viewStateDisposable)

        // Story clicks from the header go to the stories model with null group and source ids.
        // Every other event is forwarded unchanged to the store view model.
        val eventsDisposable = processor.mergeWith(adapter.events)
            .observeOn(schedulersFactory.main)
            .subscribe({
                when (it) {
                    is StoreUIEvent.ShowStories -> storiesViewModel.accept(StoriesUIEvent.Click.StoryGroupPreviewClick(null, null, it.view))
                    else -> viewModel.accept(it)
                }
            })

        this.plusAssign(eventsDisposable)

        // Unlike the other two streams, service events are not moved to the main scheduler here.
        val serviceDisposable = viewModel.serviceEvents
            .subscribe {
                handleService(it)
            }

        this.plusAssign(serviceDisposable)

        // The stories subscriptions are stored under fixed keys through addDisposable rather than
        // plusAssign.
        addDisposable("story_preview_state", storiesViewModel
            .viewStateFlowable
            .subscribe {
                showStories(it)
            })
        addDisposable("story_preview_view_effect", storiesViewModel
            .viewEffects
            .subscribe {
                handleStoriesViewEffect(it)
            })
        addDisposable("story_preview_route_event", storiesViewModel
            .routeEvent
            .subscribe {
                routeStories(it)
            })
    }

    fun showProducts(items: List<AdapterItem>) {
        // Enabled here because showEmpty turns pull-to-refresh off.
        recyclerView.setRefreshingEnabled(true)
        adapter.items = items
        recyclerView.hideDummy()
    }

    fun showEmpty(empty: EmptyDummyItem, dummyOffsetPx: Int) {
        // While the dummy is shown, pull-to-refresh is off; the dummy's button calls onRefresh
        // instead.
        recyclerView.setRefreshingEnabled(false)
        recyclerView.showDummy(empty)
        recyclerView.setDummyTopMargin(dummyOffsetPx)
        // Clears the old products so that they do not reappear behind the dummy.
        adapter.clear()
    }

    private fun updateHeaderMenu() {
        toolbarView.menu.clear()
        toolbarView.inflateMenu(R.menu.store_menu)
        toolbarView.tint()
    }

    // Fades the toolbar background out and the search action in while the header collapses
    private val headerCollapseListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val maxOffset = getHeaderContentHeight()
        val offsetAmount = -verticalOffset
        // Stays 0 until the app bar has scrolled half of maxOffset, then rises to 1 at full
        // collapse. Example: maxOffset 200 and offsetAmount 150 give (150-100)/100 = 0.5, so both
        // alphas are 127 and the search item is visible. At offsetAmount 50 the fraction is -0.5,
        // which is clamped to 0: the toolbar is fully opaque and search is hidden.
        val fraction = ((offsetAmount - maxOffset / 2).toFloat()) / (maxOffset - maxOffset / 2)

        val alphaFraction = fraction.coerceIn(0f, 1f)
        val offsetOut = ((1 - alphaFraction) * 255).toInt()
        val offsetIn = (alphaFraction * 255).toInt()

        val searchMenuItem = getSearchMenuItem()
        searchMenuItem?.let {
            // Visibility switches at exactly half the offset, where the icon alpha starts rising
            // from 0.
            searchMenuItem.isVisible = offsetAmount > maxOffset / 2
            searchMenuItem.icon.alpha = offsetIn
        }

        toolbarView.background.alpha = offsetOut

        colorSchema?.let {
            // The action color flips at fraction 0.5, which is three quarters of the way through
            // the collapse. Example: with maxOffset 200, the flip happens past an offset of 150.
            if (fraction > .5f) {
                toolbarView.setColor(it.collapsedToolbarActionsColor)
            } else {
                toolbarView.setColor(it.expandedToolbarActionsColor)
            }
            toolbarView.tint()
        }
    }

    private fun showStories(state: SinglePreviewViewModel.ViewState) {
        infoHeaderViewHolder.showStories(state.previewVisible, state.unread, state.progress)
    }

    private fun handleStoriesViewEffect(viewEffect: SinglePreviewViewModel.SinglePreviewViewEffect) {
        when(viewEffect) {
            is SinglePreviewViewModel.SinglePreviewViewEffect.ShowToast -> activity?.let {
                it.showToast(viewEffect.text)
            }
            is SinglePreviewViewModel.SinglePreviewViewEffect.ShowProgressTicks -> {
                infoHeaderViewHolder.updateStoriesTick(viewEffect.ticks)
            }
        }
    }

    private fun routeStories(route: YRouteEvent) {
        // Only WatchStory opens anything; other route events are ignored. Stories open with USER
        // as the source type and a null argument in the sixth position.
        when(route) {
            is StoriesRouteEvent.WatchStory -> storiesExternalRouter.openStories(
                activity,
                route.groupId,
                StoriesSourceType.USER,
                route.userId,
                route.view,
                null,
                route.searchId
            )
        }
    }

    private fun handleService(event: ServiceEvent) {
        when (event) {
            is YServiceEvent.SlideUp -> {
                // An empty adapter has no position 0, so the scroll is skipped.
                if (adapter.itemCount > 0) {
                    recyclerView.recyclerView.scrollToPosition(0)
                }
            }
            is StoreServiceEvent.TickImageProgressBar -> {
                // Forwards the progress value to the header view holder unchanged.
                infoHeaderViewHolder.updateImageProgress(event.progress)
            }
        }
    }

}
