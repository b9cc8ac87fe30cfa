/*
 * Shows a paginated, pull-to-refresh list of subscription groups driven by a view model's state
 * streams. onActivityCreated gets two activity-scoped view models, wires the recycler, adapter and
 * pagination listener, subscribes to every stream and only then starts the view model. Data states
 * are diffed on the work thread against the last shown list and applied on the main thread, while
 * non-data states pass straight through to toggle the spinner and dummy view. Retry and adapter
 * clicks flow into the view model's handleEvent, and route events go to the activity's router.
 */
package com.selmetec.youla.fragments.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.subscriptions_group.SubscriptionsGroupListAdapter
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.mapper.ProductsBaseDiff
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.fragments.FragmentAction
import com.selmetec.youla.fragments.PageActionFragment
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.views.loadingRecyclerView.FeedPaginationScrollListener
import com.selmetec.youla.vm.CountersVm
import com.selmetec.youla.vm.SubscriptionsGroupState
import com.selmetec.youla.vm.SubscriptionsGroupUserState
import com.selmetec.youla.vm.SubscriptionsGroupViewModel
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * The injected fields below are read in onActivityCreated, so injection has to be done before it
 * runs.
 */
class SubscriptionsGroupFragment : YFragment(),
    PageActionFragment,
    Injectable {

    @Inject
    internal lateinit var subscriptionVmFactory: ViewModelFactory<SubscriptionsGroupViewModel>

    @Inject
    internal lateinit var counterVmFactory: ViewModelFactory<CountersVm>
    @Inject
    internal lateinit var executors: YExecutors
    @Inject
    internal lateinit var imageLoader: ImageLoaderProvider
    @Inject
    internal lateinit var settingsProvider: SettingsProvider
    @Inject
    internal lateinit var rxFilterManager: RxFilterManager

    /**
     * Assigned in onCreateView, which runs before onActivityCreated wires it up.
     */
    internal lateinit var subscriptionsRv: YRecyclerView

    private lateinit var subscriptionViewModel: SubscriptionsGroupViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var paginationListener: FeedPaginationScrollListener
    private lateinit var adapter: SubscriptionsGroupListAdapter
    /**
     * Each of the three main subscriptions in subscribe is registered under its own key.
     */
    private val uiKey: String by uniqueLazyKey()
    private val userUiKey: String by uniqueLazyKey()
    private val clickKey: String by uniqueLazyKey()
    /**
     * Carries retry taps from the dummy button; merged with the adapter's events so both reach the
     * view model the same way.
     */
    private val clickEvents: PublishProcessor<UIEvent> = PublishProcessor.create()
    /**
     * Written on the work thread in calculateDiff and reset on the main thread in
     * onActivityCreated, hence volatile. A null value makes the next diff start from the adapter's
     * current items.
     */
    @Volatile
    private var diffBaseItems: List<AdapterItem>? = null
    private lateinit var countersViewModel: CountersVm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models use the activity's store, so they are shared with the activity and
        // outlive this fragment's view.
        subscriptionViewModel = ViewModelProvider(
            activity!!.viewModelStore,
            subscriptionVmFactory
        ).get(SubscriptionsGroupViewModel::class.java)
        countersViewModel = ViewModelProvider(activity!!.viewModelStore, counterVmFactory)
            .get(CountersVm::class.java)
        // init runs first, and start is called only after subscribe has attached all streams.
        subscriptionViewModel.init()

        layoutManager = LinearLayoutManager(context)
        // The listener gets the view model and layout manager so it can ask for further pages,
        // with the threshold taken from settings.
        paginationListener = FeedPaginationScrollListener(
            subscriptionViewModel,
            layoutManager,
            settingsProvider.subscriptionsGroupThreshold
        )
        val inflater = LayoutInflater.from(context)
        adapter = SubscriptionsGroupListAdapter(
            inflater,
            imageLoader
        )
        // Stable ids need the adapter to return a fixed id per item, which lets RecyclerView keep
        // item views across dispatched diffs.
        adapter.setHasStableIds(true)
        diffBaseItems = null
        // The spinner stays on until the first state sets it from isLoading.
        subscriptionsRv.isRefreshing = true
        // Pull-to-refresh reloads the first page and also resets the subscription counters,
        // tracking that work as a disposable.
        subscriptionsRv.setOnRefreshListener {
            subscriptionViewModel.loadFirst()
            addDisposable(countersViewModel.resetSubscriptionsCounters())
        }
        subscriptionsRv.setDummyButtonListener { clickEvents.onNext(YUIEvent.Base(YUIEvent.RETRY)) }
        subscriptionsRv.layoutManager = layoutManager
        subscriptionsRv.recyclerView.addOnScrollListener(paginationListener)
        subscriptionsRv.recyclerView.adapter = adapter
        subscriptionsRv.requestLayout()
        subscribe()
        subscriptionViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_subscriptions_group_list, container, false)
            .apply { subscriptionsRv = findViewById(R.id.subscriptions_group_rv) }
    }

    override fun handleAction(a: FragmentAction) {
        when (a.actionType) {
            // scroll the list back to the top
            FragmentAction.ACTION_TYPE.FRAGMENT_SELECTED -> {
                // Skips the scroll when the list is empty.
                if (adapter.itemCount > 0) {
                    subscriptionsRv.recyclerView.smoothScrollToPosition(0)
                }
            }
            else -> {}
        }
    }

    private fun subscribe() {

        // Processing non data states
        val commandStates = subscriptionViewModel.getUiStates()
            .filter { !it.isDataState() }

        // Processing data state
        val dataStates = subscriptionViewModel.getUiStates()
            .filter(SubscriptionsGroupState::isDataState)
            .map(::calculateDiff)
            .subscribeOn(executors.work())

        // Merge logic produce state
        val stateFlow = commandStates.mergeWith(dataStates)

        // Applying state to view
        val uiStates = subscriptionViewModel.getUserUiStates()

        // Every state sets the refresh flag, but the dummy view and list update only happen when
        // the state calls for them.
        addDisposable(
            uiKey,
            stateFlow
                .observeOn(executors.main())
                .subscribe { state: SubscriptionsGroupState ->
                    // Changing list & commands
                    subscriptionsRv.isRefreshing = state.isLoading

                    state.doIfDummy {
                        subscriptionsRv.showDummy(state.empty)
                    }

                    state.doIfDataDiff {
                        updateSubscriptionsGroup(state)
                    }
                }
        )
        // User states drive a full-screen dialog independently of the list, and any user error is
        // shown through displayLoadingError.
        addDisposable(
            userUiKey,
            uiStates
                .observeOn(executors.main())
                .subscribe { state: SubscriptionsGroupUserState ->

                    if (state.isLoadUser){
                        showFullScreenDialog()
                    } else {
                        hideFullScreenDialog()
                    }

                    state.doIfErrorUser { error ->
                        displayLoadingError(error)
                    }
                }
        )
        // Adapter clicks and retry taps share one subscription into handleEvent.
        val events = clickEvents.mergeWith(adapter.events)

        addDisposable(
            clickKey,
            events.subscribe { t: UIEvent ->
                subscriptionViewModel.handleEvent(t)
            }
        )

        //Route events
        addDisposable(subscriptionViewModel.getRouteEvent().subscribe((activity as CasaActivity).mainRouter))
    }

    /**
     * Diffs the list from the previous data state against the incoming one on the work thread. Null
     * lists count as empty, so the first data state is a pure insert. Moves are not detected.
     */
    private fun calculateDiff(state: SubscriptionsGroupState): SubscriptionsGroupState {
        // The base is the last diffed list, falling back to the adapter's items. For example, base
        // [A, B] and incoming [A, B, C] give a diff with one insert at index 2, and [A, B, C]
        // becomes the base for the next state.
        val items: List<AdapterItem> = diffBaseItems ?: adapter.items ?: emptyList()
        val value: List<AdapterItem> = state.items ?: emptyList()
        diffBaseItems = value
        val diffCallback: DiffUtil.Callback = ProductsBaseDiff(items, value)
        // Only isLoading, items and the computed diff are carried into the new state; other fields
        // of the incoming state are not copied.
        return SubscriptionsGroupState(
            isLoading = state.isLoading,
            items = state.items,
            diff = DiffUtil.calculateDiff(diffCallback, false)
        )
    }

    /**
     * Items are set before the diff is dispatched, so the adapter already holds the new list when
     * the change notifications arrive; the pagination listener is cleared on every data update.
     */
    internal fun updateSubscriptionsGroup(state: SubscriptionsGroupState) {
        paginationListener.clear()
        subscriptionsRv.hideDummy()
        adapter.setItems(state.items)
        state.diff?.dispatchUpdatesTo(adapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
