/*
 * Shows a refreshable, paginated list of subscription groups whose state lives in an
 * activity-scoped view model. onCreateView must run first because it assigns the recycler view
 * that onActivityCreated later configures. onActivityCreated then builds the view model, layout
 * manager, pagination listener and adapter, wires them into the view, subscribes to the view
 * model's streams and only then calls start. States are rendered on the main thread, while retry
 * clicks, adapter events, pause/resume and item impressions go back to the view model through
 * accept. Impression tracking runs only while the subscriptions preferences tab is selected.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.scrolllistener.RecyclerViewItemOnShowListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.domain.interactor.CountersInteractor
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder
import com.selmetec.youla.preferences.api.PreferencesTab
import com.selmetec.youla.preferences.api.PreferencesTabFragment
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemsAdapterFactory
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.utils.LegacyPaginationScrollListener
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.subscriptions.impl.R
import com.selmetec.youla.subscriptions.impl.internal.presentation.adapter.SubscriptionGroupDiffItemCallback
import com.selmetec.youla.subscriptions.impl.internal.presentation.adapter.SubscriptionsGroupListAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * Fragment that displays a list of [SubscriptionsGroupItem]s.
 */
class SubscriptionsGroupFragment : BaseFragment(), Injectable, PreferencesTabFragment {

    /**
     * Used with the activity's ViewModelStore, so the view model instance outlives this fragment's
     * view for as long as the activity lives.
     */
    @Inject
    internal lateinit var subscriptionVmFactory: ViewModelFactory<SubscriptionsGroupViewModel>

    @Inject
    lateinit var countersInteractor: CountersInteractor

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var carouselItemsAdapterFactory: CarouselItemsAdapterFactory

    @Inject
    lateinit var mainPage: MainPageAnalyticsProvider

    @Inject
    internal lateinit var subscriptionsGroupRouter: SubscriptionsGroupRouter

    @Inject
    lateinit var preferencesSelectedTabHolder: PreferencesSelectedTabHolder

    @Inject
    lateinit var settingsProvider: SettingsProvider

    private lateinit var subscriptionViewModel: SubscriptionsGroupViewModel

    private lateinit var subscriptionsRv: YRecyclerView
    private lateinit var adapter: SubscriptionsGroupListAdapter
    private lateinit var paginationListener: LegacyPaginationScrollListener
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Keys for the three keyed addDisposable registrations made in subscribe.
     */
    private val stateKey by uniqueLazyKey()
    private val userStateKey by uniqueLazyKey()
    private val eventKey by uniqueLazyKey()
    /**
     * A PublishProcessor keeps no past values, so a retry emitted before subscribe runs reaches no
     * one.
     */
    private val fragmentUiEvents = PublishProcessor.create<UIEvent>()
    /**
     * Created once with the fragment and attached or detached by onSelectedChanged as the tab
     * selection changes.
     */
    private val itemShowListener = createItemShowListener()
    /**
     * Starts out disposed, so onDestroyView can dispose it even when subscribe never ran.
     */
    private var tabDisposable: Disposable = Disposables.disposed()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs on every fetch, including when an existing instance is reused after the view
        // is recreated.
        subscriptionViewModel = requireActivity()
            .viewModelStore
            .let { ViewModelProvider(it, subscriptionVmFactory) }
            .get(SubscriptionsGroupViewModel::class.java)
            .also(SubscriptionsGroupViewModel::init)

        layoutManager = LinearLayoutManager(context)
        // The threshold from settingsProvider controls how close to the end of the list the
        // listener asks the view model for more items.
        paginationListener =
            LegacyPaginationScrollListener(
                subscriptionViewModel,
                layoutManager,
                settingsProvider.getSubscriptionsGroupThreshold()
            )

        // Item diffing runs on the worker executor, so setItems does not block the main thread.
        adapter =
            SubscriptionsGroupListAdapter(
                LayoutInflater.from(context),
                imageLoader,
                SubscriptionGroupDiffItemCallback().toAsyncDiffConfig(executors.workerExecutor),
                mainPage,
                carouselItemsAdapterFactory
            )

        // The view shows refreshing until the first rendered state sets it from state.isLoading.
        subscriptionsRv.apply {
            setRefreshing(true)
            setOnRefreshListener(::refreshSubscriptions)
            setDummyButtonListener(::onRetryClick)
            setLayoutManager(this@SubscriptionsGroupFragment.layoutManager)
            recyclerView.addOnScrollListener(paginationListener)
            recyclerView.adapter = this@SubscriptionsGroupFragment.adapter
        }
            .requestLayout()

        // Subscribing before start means the streams already have observers when the view model
        // begins its work.
        subscribe()

        subscriptionViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater
        .inflate(R.layout.fragment_subscriptions_group_list, container, false)
        .apply { subscriptionsRv = findViewById(R.id.subscriptions_group_rv) }

    override fun onPause() {
        super.onPause()
        subscriptionViewModel.accept(SubscriptionUIEvent.Pause())
    }

    /**
     * tabDisposable is held outside addDisposable, so it has to be disposed here by hand.
     */
    override fun onDestroyView() {
        tabDisposable.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        subscriptionViewModel.accept(SubscriptionUIEvent.Resume())
    }

    /**
     * While the tab is not selected, no item-show events reach the view model.
     */
    private fun onSelectedChanged(selected: Boolean) {
        if (selected) {
            itemShowListener.attachToRecyclerView(subscriptionsRv.recyclerView)
        } else itemShowListener.detachFromRecyclerView()
    }

    /**
     * Does nothing on an empty list, so there is never a scroll to a position that does not exist.
     */
    override fun onReselectedInBottomMenu() {
        if(adapter.itemCount > 0) {
            subscriptionsRv.recyclerView.scrollToPosition(0)
        }
    }

    private fun createItemShowListener() = RecyclerViewItemOnShowListener().apply {
        onItemShown = { onItemShown(position = it) }
    }

    /**
     * A pull-to-refresh reloads the first page and also starts resetting the subscriptions
     * counters, and that work is tracked so it can be disposed.
     */
    private fun refreshSubscriptions() {
        subscriptionViewModel.loadFirst()
        addDisposable(countersInteractor.resetSubscriptionsCounters())
    }

    private fun subscribe() {
        // Non-data states are used as they arrive, while data states are subscribed on the work
        // scheduler. Both branches are then delivered on the main thread for renderState.
        subscriptionViewModel.getUiStates()
            .filter { !it.isDataState() }
            .mergeWith(
                subscriptionViewModel.getUiStates()
                    .filter { it.isDataState() }
                    .subscribeOn(executors.work())
            )
            .observeOn(executors.main())
            .subscribe(::renderState)
            .let { addDisposable(stateKey, it) }

        subscriptionViewModel.getUserUiStates()
            .observeOn(executors.main())
            .subscribe(::onUserStateChanged)
            .let { addDisposable(userStateKey, it) }

        // Neither source is moved to another thread, so accept runs on the thread that emits the
        // event.
        fragmentUiEvents
            .mergeWith(adapter.events)
            .subscribe { subscriptionViewModel.accept(it) }
            .let { addDisposable(eventKey, it) }

        // The router itself is the subscriber for navigation events.
        subscriptionViewModel.getRouteEvents()
            .subscribe(subscriptionsGroupRouter)
            .let { addDisposable(it) }

        subscriptionViewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)
            .let { addDisposable(it) }

        // Emits the selection state of the subscriptions tab, and onSelectedChanged turns
        // impression tracking on or off with it.
        tabDisposable = preferencesSelectedTabHolder
            .tabSelectedStateChanges(PreferencesTab.TAB_SUBSCRIPTIONS)
            .subscribe { onSelectedChanged(it) }
    }

    /**
     * The loading indicator is updated for every state. The dummy and data branches then run only
     * if the state matches them.
     */
    private fun renderState(state: SubscriptionsGroupState) {
        subscriptionsRv.setRefreshing(state.isLoading)
        state.doIfDummy { renderDummy(state) }
        state.doIfData { renderData(state) }
    }

    private fun renderDummy(state: SubscriptionsGroupState) {
        subscriptionsRv.showDummy(state.empty)
    }

    /**
     * Every data state clears the pagination listener and hides the dummy before the adapter gets
     * the full item list.
     */
    private fun renderData(state: SubscriptionsGroupState) {
        paginationListener.clear()
        subscriptionsRv.hideDummy()
        adapter.setItems(state.items)
    }

    /**
     * Full-screen loading follows isLoadUser, and an error in the user state is shown through
     * displayLoadingError.
     */
    private fun onUserStateChanged(state: SubscriptionsGroupUserState) {
        if (state.isLoadUser) showFullScreenLoading() else hideFullScreenLoading()
        state.doIfErrorUser(::onUserLoadError)
    }

    private fun onUserLoadError(throwable: Throwable) { displayLoadingError(throwable) }

    /**
     * Only Error events are shown. Every other service event is ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        if (event is Error) displayError(event.throwable)
    }

    /**
     * The clicked view is not used, and each click sends a new Retry event.
     */
    private fun onRetryClick(view: View?) {
        fragmentUiEvents.onNext(SubscriptionUIEvent.Retry())
    }

    /**
     * Positions outside the list, or items that are not SubscriptionsGroupItem, send nothing. For
     * example, position 5 in a list of 3 items gives null from getOrNull.
     */
    private fun onItemShown(position: Int) {
        with(adapter.items.getOrNull(position) as? SubscriptionsGroupItem) {
            if(this != null) {
                subscriptionViewModel.accept(SubscriptionUIEvent.SubscriptionGroupItemShow(this))
            }
        }
    }
}
