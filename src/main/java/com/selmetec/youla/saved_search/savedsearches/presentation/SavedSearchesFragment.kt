/*
 * Shows a paginated list of saved searches and acts as the view layer for SavedSearchesViewModel.
 * User actions from the adapter, the refresh gesture, the dummy button and pagination go to the
 * view model as events. The fragment renders its view states, handles its service events and
 * passes route events to SavedSearchRouter. onCreate obtains the view model. onViewCreated builds
 * the list and subscribes before it sends Init, so the first responses are observed. Carousel
 * impressions are reported only while the saved searches tab is selected, and a single
 * notification-setup bottom sheet is tracked in bottomSheet.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.collection.tailListOf
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.design.view.recycler.scrolllistener.RecyclerViewItemOnShowListener
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder
import com.selmetec.youla.preferences.api.PreferencesTab
import com.selmetec.youla.preferences.api.PreferencesTabFragment
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.saved_search.R
import com.selmetec.youla.saved_search.SavedSearchRouter
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.DiffUtilCallback
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.SavedSearchListAdapter
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesServiceEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.createSavedSearchesNotificationsFavoritesFragment
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event.SavedSearchesNotificationsFavoritesServiceEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event.SavedSearchesNotificationsFavoritesUiEvent
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR

class SavedSearchesFragment :
        BaseFragment(R.layout.fragment_saved_searches),
        PreferencesTabFragment,
        Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<SavedSearchesViewModel>
    @Inject
    lateinit var throwableItemFactory: YAdapterItemFactory
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var yExecutors: YExecutors
    @Inject
    lateinit var preferencesSelectedTabHolder: PreferencesSelectedTabHolder
    @Inject
    lateinit var savedSearchRouter: SavedSearchRouter

    private lateinit var viewModel: SavedSearchesViewModel
    private lateinit var savedSearchesRecyclerView: YRecyclerView
    private lateinit var adapter: SavedSearchListAdapter
    private lateinit var rvPaginationScrollListener: RvPaginationScrollListener

    private var bottomSheet: BottomSheetComponent? = null

    /**
     * Built at construction, but its lambda reads adapter and viewModel only when an item is
     * shown. That happens after the listener is attached in onSelectedChanged, by which time
     * onViewCreated and onCreate have set both fields.
     */
    private val itemOnShowListener: RecyclerViewItemOnShowListener = createItemOnShowListener()
    /**
     * Starts out already disposed, so onDestroyView can dispose it unconditionally even if
     * onViewCreated never replaced it.
     */
    private var pendingSubscription: Disposable = Disposables.disposed()

    private fun createItemOnShowListener(): RecyclerViewItemOnShowListener {
        val listener = RecyclerViewItemOnShowListener()
        // getOrNull and the safe cast make shown positions outside the list, or items that are not
        // carousel items, produce no event.
        listener.onItemShown = { position ->
            val item = adapter.items.getOrNull(position) as? SavedSearchCarouselItem
            if (item != null) {
                viewModel.accept(SavedSearchesUiEvent.SavedSearchCarouselItemShow(item))
            }
        }
        return listener
    }

    private fun showSetupNotificationsBottomSheet(savedSearch: SavedSearch) {
        // Any sheet already held is closed first, so only one notification sheet is tracked at a
        // time.
        dismissBottomSheet()
        val bottomSheetHeaderData = BottomSheetHeaderData(
                startIcon = requireContext().getDrawableCompat(DesignR.drawable.ic_close)?.apply {
                    setTint(requireContext().getColorCompat(DesignR.color.icon_primary))
                },
                title = getString(R.string.save_search_notifications_favorites_title)
        )
        val content = createSavedSearchesNotificationsFavoritesFragment(savedSearch)
        val bottomSheetContent = BottomSheetComponent.Content(
                data = bottomSheetHeaderData,
                fragment = content,
                size = BottomSheetComponent.Size.WRAP_CONTENT
        )
        bottomSheet = BottomSheetComponent().apply {
            setStartOnClickListener {
                dismissBottomSheet()
            }
            // Clears the reference when the sheet is dismissed without going through
            // dismissBottomSheet, so a later dismissBottomSheet does not call back() on a sheet
            // that is already gone.
            onDismissListener = (object : BottomSheetComponent.OnDismissListener {
                override fun onDismissed() {
                    bottomSheet = null
                }
            })
            replace(bottomSheetContent, BottomSheetComponent.Animation.PUSH)
            show(childFragmentManager)
        }
    }
    /**
     * Adapter events are forwarded unchanged to the view model. State, service and route streams
     * are added to the shared disposables, while the tab-selection subscription is kept separately
     * in pendingSubscription.
     */
    private fun subscribe() {
        disposables += adapter.events.subscribe { event ->
            viewModel.accept(event)
        }
        disposables += viewModel.viewStates.subscribe {
            handleState(it)
        }
        disposables += viewModel.getServiceEvents().subscribe {
            handleServiceEvent(it)
        }
        disposables += viewModel.getRouteEvents().subscribe {
            savedSearchRouter.accept(it)
        }
    }

    /**
     * Does nothing when no sheet is held. Otherwise it calls back() and drops the reference, so
     * repeated calls from onPause and onDestroyView are harmless.
     */
    private fun dismissBottomSheet() {
        bottomSheet?.let {
            it.back()
            bottomSheet = null
        }
    }

    /**
     * Service events of any type not matched here are ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is SavedSearchesServiceEvent.ShowSetupNotificationsBottomSheet -> {
                showSetupNotificationsBottomSheet(event.savedSearch)
            }
            is SavedSearchesServiceEvent.FullScreenLoading -> {
                showFullScreenLoading(event.show)
            }
            is SavedSearchesNotificationsFavoritesServiceEvent.CloseBottomSheet -> {
                dismissBottomSheet()
            }
            is Toast -> {
                showToast(event.message)
            }
            is Error -> {
                displayError(event.throwable)
            }
        }
    }

    /**
     * Picks one of four renderings. Error with no items shows a full-screen error dummy. Error
     * with items appends an error row: 20 searches become 21 rows, the last being the error. No
     * error, no items and not loading shows the empty dummy. Otherwise the dummy is hidden. This
     * includes loading with no items, where only the refresh indicator shows.
     */
    private fun handleState(state: SavedSearchesViewState) {
        savedSearchesRecyclerView.setRefreshing(state.isLoading)
        var items = state.items
        if (state.error != null) {
            if (state.items.isEmpty()) {
                // Only error
                savedSearchesRecyclerView.showDummy(throwableItemFactory.getEmptyItem(state.error))
            } else {
                // Pagination error item
                items = tailListOf(items, throwableItemFactory.getErrorItem(state.error))
                savedSearchesRecyclerView.hideDummy()
            }
        } else if (state.items.isEmpty() && !state.isLoading) {
            savedSearchesRecyclerView.showDummy(
                    EmptyDummyItem(
                            imageRes = R.drawable.pic_empty_search,
                            title = getString(R.string.saved_searches_is_empty),
                            description = getString(R.string.saved_searches_empty_description)
                    )
            )
        } else {
            savedSearchesRecyclerView.hideDummy()
        }
        // The list is always replaced, even when a dummy is shown. The pagination listener is
        // reset afterwards so it can request the next page again.
        adapter.setItems(items)
        rvPaginationScrollListener.reset()
    }

    private fun onSelectedChanged(isSelected: Boolean) {
        if (isSelected) {
            // Impressions are tracked only while this tab is the selected preferences tab.
            itemOnShowListener.attachToRecyclerView(savedSearchesRecyclerView.recyclerView)
        } else {
            itemOnShowListener.detachFromRecyclerView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the fragment's viewModelStore keeps the same view model across view recreation, so
        // view states survive onDestroyView and onViewCreated.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SavedSearchesViewModel::class.java)
    }

    override fun onDestroyView() {
        // The tab subscription is disposed before the listener is detached, so a late selection
        // change cannot reattach it to the destroyed recycler.
        pendingSubscription.dispose()
        itemOnShowListener.detachFromRecyclerView()
        dismissBottomSheet()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The sheet is closed whenever the fragment pauses, so it is never restored together with
        // the fragment.
        dismissBottomSheet()
    }

    override fun onReselectedInBottomMenu() {
        // Reselecting the tab scrolls to the top, but only when the adapter has at least one row.
        if (adapter.itemCount > 0) {
            savedSearchesRecyclerView.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so the notification state is checked again each time the fragment
        // returns to the foreground.
        viewModel.accept(SavedSearchesNotificationsFavoritesUiEvent.CheckIfNotificationsEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // DiffUtilCallback diffs are computed on the worker executor from yExecutors rather than
        // on the main thread.
        adapter = SavedSearchListAdapter(
                context,
                imageLoader,
                AsyncDifferConfig.Builder(DiffUtilCallback())
                        .setBackgroundThreadExecutor(yExecutors.workerExecutor)
                        .build()
        )
        rvPaginationScrollListener = RvPaginationScrollListener(5)
        // When the listener fires, onLoadMore sends LoadMore; handleState resets the listener
        // after each new state.
        rvPaginationScrollListener.setOnLoadMoreListener(::onLoadMore)

        savedSearchesRecyclerView = view.findViewById(R.id.saved_searches_rv)
        savedSearchesRecyclerView.layoutManager = LinearLayoutManager(context)
        savedSearchesRecyclerView.recyclerView.addOnScrollListener(rvPaginationScrollListener)
        savedSearchesRecyclerView.setAdapter(adapter)
        savedSearchesRecyclerView.setOnRefreshListener { onRefresh() }
        savedSearchesRecyclerView.setDummyButtonListener { onDummyButtonClick() }

        // Streams are subscribed before Init is sent, so states and events produced for Init reach
        // handleState and handleServiceEvent.
        subscribe()
        viewModel.accept(BaseUiEvent.Init(Bundle.EMPTY))

        // Disposed separately in onDestroyView
        pendingSubscription = preferencesSelectedTabHolder
                .tabSelectedStateChanges(PreferencesTab.TAB_SAVED_SEARCHES)
                .subscribe(::onSelectedChanged)
    }

    private fun onLoadMore() {
        viewModel.accept(BaseUiEvent.LoadMore())
    }

    private fun onRefresh() {
        viewModel.accept(BaseUiEvent.Refresh())
    }

    private fun onDummyButtonClick() {
        // The dummy button performs the same Refresh as pull-to-refresh, for both the error dummy
        // and the empty dummy.
        viewModel.accept(BaseUiEvent.Refresh())
    }
}
