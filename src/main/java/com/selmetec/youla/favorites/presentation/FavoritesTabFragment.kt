/*
 * Shows the favorites tab as a two-column grid and forwards lifecycle, refresh, pagination and
 * adapter events to FavoritesTabViewModel. Screen callbacks and adapter.events merge into one
 * stream that feeds viewModel.accept. View states and service events flow back into
 * handleViewState and handleServiceEvent. The view model is created in onCreate, before
 * onViewCreated builds the list and subscribes, and every subscription is kept in disposables.
 */
package com.selmetec.youla.favorites.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selmetec.youla.adapters.toAsyncDiffConfig
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.favorites.R
import com.selmetec.youla.favorites.analytics.AnalyticsScrollListenerProvider
import com.selmetec.youla.favorites.presentation.adapter.DiffUtilCallback
import com.selmetec.youla.favorites.presentation.adapter.FavoritesTabAdapter
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.main.favorite.FavoriteSelectedTabHolder
import com.selmetec.youla.main.favorite.FavoriteTab
import com.selmetec.youla.main.favorite.FavoriteTabFragment
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.views.RvPaginationScrollListener
import com.selmetec.youla.presentation.view.YRecyclerView
import javax.inject.Inject

class FavoritesTabFragment :
    BaseFragment(R.layout.favorites_fragment_favorites),
    Injectable,
    FavoriteTabFragment {
    @Inject
    lateinit var yExecutors: YExecutors

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<FavoritesTabViewModel>

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var analyticsScrollListener: AnalyticsScrollListenerProvider

    @Inject
    lateinit var favoriteSelectedTabHolder: FavoriteSelectedTabHolder

    private lateinit var viewModel: FavoritesTabViewModel

    private lateinit var yRecyclerView: YRecyclerView
    private lateinit var adapter: FavoritesTabAdapter
    private lateinit var paginationListener: RvPaginationScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's viewModelStore, so the same view model instance comes back
        // after configuration changes; it must exist before onViewCreated calls subscribe.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(FavoritesTabViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val yRecyclerView: YRecyclerView = view.findViewById(R.id.y_recycler_view)
        // Two columns; this same layout manager is also handed to the analytics scroll delegate
        // below.
        val layoutManager = GridLayoutManager(yRecyclerView.context, 2)

        yRecyclerView.recyclerView.layoutManager = layoutManager
        // Item diffs are computed on the worker executor rather than the main thread.
        adapter = FavoritesTabAdapter(
            layoutInflater,
            imageLoaderProvider,
            DiffUtilCallback().toAsyncDiffConfig(yExecutors.workerExecutor)
        )
        yRecyclerView.recyclerView.adapter = adapter

        // Its load-more callback posts LoadMore into the view model stream, and handleViewState
        // resets the listener after each new data state.
        paginationListener = RvPaginationScrollListener(ITEM_ON_CARD_COUNT).apply {
            onLoadMoreListener = {
                postEvent(BaseUiEvent.LoadMore())
            }
        }
        yRecyclerView.recyclerView.addOnScrollListener(paginationListener)
        yRecyclerView.recyclerView.addOnScrollListener(
            analyticsScrollListener.getAnalyticsScrollDelegate(
                adapter = adapter,
                lm = layoutManager
            )
        )

        yRecyclerView.apply {
            setOnRefreshListener { postEvent(BaseUiEvent.Refresh()) }
            // Pull-to-refresh and the empty-state dummy button both send the same Refresh event.
            setDummyButtonListener { postEvent(BaseUiEvent.Refresh()) }
        }

        // Assigned before subscribe(), because a view state or service event that arrives
        // synchronously would otherwise make handleViewState or handleServiceEvent read an
        // uninitialized lateinit and throw.
        this.yRecyclerView = yRecyclerView

        // Stored under a fixed key instead of being appended with += like the other subscriptions,
        // so the tab-selection subscription has one named slot.
        disposables[KEY_DISPOSABLE_TAB_SELECT] =
            favoriteSelectedTabHolder.tabSelectedStateChanges(FavoriteTab.TAB_FAVORITES).subscribe(
                ::onSelectedChanged
            )

        // Subscriptions are set up before Init is posted, so the merged event stream already
        // reaches viewModel.accept when Init is sent.
        subscribe()
        postEvent(BaseUiEvent.Init(Bundle.EMPTY))
    }

    override fun onStart() {
        super.onStart()
        postEvent(BaseUiEvent.Start())
    }

    override fun onPause() {
        super.onPause()
        postEvent(FavoritesTabUiEvent.OnPause())
    }

    private fun onSelectedChanged(isSelected: Boolean) {
    }

    override fun onReselectedInBottomMenu() {
        // Scrolls to the top only when the list has items.
        if (adapter.itemCount > 0) {
            yRecyclerView.smoothScrollToPosition(0)
        }
    }

    private fun subscribe() {
        // Item events from the adapter reach viewModel.accept through the same path as screen
        // events.
        disposables += uiEvents.mergeWith(adapter.events).subscribe(viewModel::accept)
        disposables += viewModel.viewStates.subscribe(::handleViewState)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
    }

    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        // Loading drives the refresh spinner, and service event types other than Loading and Error
        // are ignored.
        when (serviceEvent) {
            is Loading -> yRecyclerView.setRefreshing(serviceEvent.isLoading)
            is Error -> displayLoadingError(serviceEvent.throwable)
        }
    }

    private fun handleViewState(state: FavoritesTabViewState) {
        with(state) {
            doIfDummy { dummy ->
                yRecyclerView.showDummy(dummy)
            }

            // Each data state replaces the adapter's items, resets the pagination listener and
            // hides any dummy view left from an earlier state.
            doIfData {
                adapter.setItems(products)
                paginationListener.reset()
                yRecyclerView.hideDummy()
            }
        }
    }

    companion object {
        private const val ITEM_ON_CARD_COUNT = 2
        private const val KEY_DISPOSABLE_TAB_SELECT = "disp_tab_selected_state"
    }
}
