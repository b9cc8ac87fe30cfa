/*
 * Shows favorites in a two-column grid and relays user actions to FavoritesTabViewModel. The view
 * model is obtained in onCreate. onViewCreated then builds the adapter and scroll listeners, wires
 * the refresh actions, and subscribes before posting Init. The fragment's uiEvents, merged with
 * adapter events, flow to viewModel.accept. View states and service events flow back into handlers
 * that update the list, the empty dummy, the refresh indicator and the error display. Resume posts
 * Start and pause posts OnPause.
 */
package com.selmetec.youla.favorites.impl.internal.presentation

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.favorites.impl.R
import com.selmetec.youla.favorites.impl.internal.analytics.FavoritesTabAnalyticsScrollListener
import com.selmetec.youla.favorites.impl.internal.presentation.adapter.DiffUtilCallback
import com.selmetec.youla.favorites.impl.internal.presentation.adapter.FavoritesTabAdapter
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder
import com.selmetec.youla.preferences.api.PreferencesTab
import com.selmetec.youla.preferences.api.PreferencesTabFragment
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView

import javax.inject.Inject

/**
 * A fragment representing a list of Items.
 */
internal class FavoritesTabFragment : BaseFragment(R.layout.favorites_fragment_favorites), Injectable,
        PreferencesTabFragment {

    @Inject lateinit var imageLoader: ImageLoader

    @Inject internal lateinit var viewModelFactory: ViewModelFactory<FavoritesTabViewModel>
    private lateinit var viewModel: FavoritesTabViewModel
    /**
     * Assigned only in onViewCreated; because it is lateinit, reading it earlier, such as on a
     * reselect before the view exists, throws.
     */
    private lateinit var adapter: FavoritesTabAdapter
    private lateinit var rvPaginationScrollListener: RvPaginationScrollListener

    @Inject
    lateinit var preferencesSelectedTabHolder: PreferencesSelectedTabHolder

    @Inject
    lateinit var yExecutors: YExecutors

    private lateinit var yRecyclerView: YRecyclerView

    @Inject
    lateinit var analyticsScrollListener: FavoritesTabAnalyticsScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so that subscribe() in onViewCreated can use it; ViewModelProvider
        // returns the same instance while viewModelStore lives.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(FavoritesTabViewModel::class.java)
    }

    override fun onReselectedInBottomMenu() {
        // Scrolls only when there is at least one item, so an empty list is left untouched.
        if (adapter.itemCount > 0) {
            yRecyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onPause() {
        super.onPause()
        postEvent(FavoritesTabUiEvent.OnPause())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<YRecyclerView>(R.id.y_recycler_view)) {
            // Two columns; the same manager is also handed to the analytics delegate below.
            val gridLayoutManager = GridLayoutManager(context, 2)
            recyclerView.layoutManager = gridLayoutManager
            // The diff config is built with yExecutors.workerExecutor as its executor.
            this@FavoritesTabFragment.adapter = FavoritesTabAdapter(imageLoader = imageLoader, differConfig = DiffUtilCallback().toAsyncDiffConfig(
                yExecutors.workerExecutor
            ))
            recyclerView.adapter = this@FavoritesTabFragment.adapter
            rvPaginationScrollListener = RvPaginationScrollListener(2).apply {
                // Each load-more trigger posts LoadMore into the view model pipeline.
                onLoadMoreListener = { postEvent(BaseUiEvent.LoadMore()) }
            }
            recyclerView.addOnScrollListener(rvPaginationScrollListener)
            // The analytics delegate reads the same adapter and grid manager that display the
            // items.
            analyticsScrollListener.let { recyclerView.addOnScrollListener(it.getAnalyticsScrollDelegate(this@FavoritesTabFragment.adapter, gridLayoutManager)) }
            // Pull-to-refresh and the empty-dummy button both post the same Refresh event.
            setOnRefreshListener { postEvent(BaseUiEvent.Refresh()) }
            setDummyButtonListener { postEvent(BaseUiEvent.Refresh()) }
            yRecyclerView = this
        }
        // Kept under a fixed key in disposables, unlike the subscriptions that subscribe()
        // appends.
        disposables[DISP_TAB_SELECTED_STATE_CHANGE] = preferencesSelectedTabHolder.tabSelectedStateChanges(PreferencesTab.TAB_FAVORITES)
                .subscribe {
                    onSelectedChanged(it)
                }
        // Needs both viewModel and adapter, so it must follow their creation; Init is posted only
        // after this wiring.
        subscribe()
        postEvent(BaseUiEvent.Init(Bundle.EMPTY))
    }

    override fun onResume() {
        super.onResume()
        postEvent(BaseUiEvent.Start())
    }

    private fun handleServiceEvent(it: ServiceEvent) {
        // Only Loading and Error are handled; any other ServiceEvent has no effect.
        when (it) {
            is Loading -> {
                yRecyclerView.setRefreshing(it.isLoading)
            }
            is com.selmetec.youla.presentation.events.Error -> {
                displayLoadingError(it.throwable)
            }
        }
    }

    private fun onSelectedChanged(selected: Boolean) {
    }

    private fun subscribe() {
        disposables += uiEvents.mergeWith(adapter.events)
                .subscribe(viewModel::accept)
        disposables += viewModel.viewStates
                .subscribe {
                    handleViewState(it)
                }
        disposables += viewModel.getServiceEvents()
                .subscribe {
                    handleServiceEvent(it)
                }
    }

    private fun handleViewState(viewState: FavoritesTabViewState) {
        // Both checks run on every state, and FavoritesTabViewState decides whether the dummy
        // block, the data block, or both execute.
        viewState.doIfDummy {
            showEmptyDummy(it)
        }
        viewState.doIfData { updateProducts(viewState, it) }
    }

    private fun updateProducts(viewState: FavoritesTabViewState, list: List<*>) {
        // Items come from viewState.products; the pagination listener is then reset and the dummy
        // hidden, so each data state replaces the empty view.
        adapter.setItems(viewState.products)
        rvPaginationScrollListener.reset()
        yRecyclerView.hideDummy()
    }

    private fun showEmptyDummy(it: EmptyDummyItem) {
        yRecyclerView.showDummy(it)
    }

    companion object {
        private const val DISP_TAB_SELECTED_STATE_CHANGE = "disp_tab_selected_state"
    }
}
