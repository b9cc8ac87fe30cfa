/*
 * A feed screen is wired up in lifecycle order. onCreate creates HomeVM, then the adapter, then
 * the view holder, and each of these reads the ones made before it. onCreateView gets the layout
 * and lets the view holder keep or create its view. From onViewCreated to onDestroyView, the
 * holder renders the view model's states and sends its clicks to the view model. From onStart to
 * onStop, the feed subscription and the service and route event streams are active. Each
 * subscription is stored in disposables under its own key, so each lifecycle step clears only what
 * its paired step started.
 */
package com.selmetec.youla.features.feed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper
import com.selmetec.youla.adverts.api.presentation.rb.showRbAdActions
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.feed.home_carousel_island.presentation.carousel.CarouselServiceEvent
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselUIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.DefaultMainAdapter
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.IslandMainAdapter
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapter
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.features.feed.presentation.promo.AddProductPromo
import com.selmetec.youla.features.feed.presentation.promo.PromoDialog
import com.selmetec.youla.nativead.models.ListPositionData
import com.selmetec.youla.features.feed.presentation.vh.BaseFeedVh
import com.selmetec.youla.features.feed.presentation.vh.FeedVhFactory
import com.selmetec.youla.features.feed.presentation.vh.FilteredFeedVh
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.ColumnModeProvider
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.OnTabSelected
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModelFactory
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.saved_search.SavedSearchRouter
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.utils.delegates.PendingUniqueEventsDelegate
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base of the feed tabs (home, bundles, category and category search). It owns the HomeVM of its
 * tab graph, builds the list adapter for the configured adapter type and hands the view to the
 * view holder that FeedVhFactory picks for the concrete fragment.
 */
abstract class ProductFeedFragment :
    BaseFragment(),
    MainFragmentChildren,
    Injectable,
    HasAndroidInjector,
    FeedListProxy,
    PendingEventsDelegate by PendingUniqueEventsDelegate() {

    /**
     * Returned by androidInjector(), so child fragments of this fragment are injected from this
     * graph.
     */
    @Inject lateinit var dispatchingFragmentsInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var appRouter: YAppRouter
    @Inject lateinit var favoritesService: FavoriteService
    @Inject lateinit var settingsProvider: SettingsProvider
    @Inject lateinit var columnModeProvider: ColumnModeProvider
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var carouselAnalyticsModel: CarouselAnalyticsModelFactory
    @Inject lateinit var accountManager: YAccountManager
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var supportHelper: SupportHelper
    @Inject lateinit var savedSearchRouter: SavedSearchRouter
    @Inject lateinit var notificationsAvailabilityProvider: NotificationsAvailabilityProvider
    /**
     * The injected proxy follows this fragment's list. The fragment also implements FeedListProxy
     * itself, but its own attach does nothing.
     */
    @Inject lateinit var feedListProxy: FeedListProxy
    @Inject lateinit var hVmFactory: ViewModelFactory<HomeVM>
    @Inject lateinit var rxFilterManager: RxFilterManager
    @Inject lateinit var rbAdActionsMapper: RBAdActionsMapper
    @Inject lateinit var browserHelper: BrowserHelper
    @Inject lateinit var yExecutors: YExecutors
    @Inject lateinit var advertDelegateFactory: MtNativeAdvertDelegateFactory
    @Inject lateinit var fastFiltersFragmentProvider: FastFiltersFragmentProvider
    @Inject lateinit var abConfigProvider: AbConfigProvider

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var homeVM: HomeVM
    protected lateinit var feedVh: BaseFeedVh
    private lateinit var adapter: MainAdapter

    /**
     * At most one ad action sheet is held; showAdActions replaces it and onStop dismisses it.
     */
    private var adActionSheet: ActionSheetComponent? = null
    /**
     * Guards setupContentView so it runs only on the first onCreateView of this instance.
     */
    private var contentViewReady = false

    /**
     * Keys into disposables; clearDisposable uses them to cancel one subscription without touching
     * the others.
     */
    private val uiStateKey by uniqueLazyKey()
    private val uiEventsKey by uniqueLazyKey()
    private val routeEventsKey by uniqueLazyKey()
    private val serviceEventsKey by uniqueLazyKey()

    /**
     * Filter key of the searches started from this feed.
     */
    abstract fun getSearchFilterKey(): String

    override fun androidInjector(): AndroidInjector<Any> = dispatchingFragmentsInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before createAdapter and FeedVhFactory run, because both read
        // it.
        homeVM = ViewModelRequest(hVmFactory, HomeVM::class.java).of(this)
        // The tab graph's proxy reports this list's positions while the fragment lives.
        feedListProxy.attach(this)
        // As a lifecycle observer, the proxy is told of this fragment's lifecycle changes.
        lifecycle.addObserver(feedListProxy)
        // The adapter is created before the view holder, because the holder is built around it.
        adapter = createAdapter()
        feedVh = FeedVhFactory(this, homeVM, settingsProvider, imageLoader, fastFiltersFragmentProvider)
            .provideViewHolder(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A second factory with the same arguments gives the layout that matches the holder chosen
        // in onCreate.
        val layoutRes = FeedVhFactory(this, homeVM, settingsProvider, imageLoader, fastFiltersFragmentProvider)
            .provideLayoutResource()
        // The concrete fragment's class name is the key. Inflation is passed as a block, so the
        // inflater runs only when the holder creates a view.
        val view = feedVh.getOrCreateView(javaClass.simpleName) {
            inflater.inflate(layoutRes, container, false)
        }
        // The list needs its layout manager before the first state arrives; the view holder keeps
        // its view, so this runs once.
        if (!contentViewReady) {
            // The column mode of the view model's current filter decides how the list is laid out.
            feedVh.setupContentView(homeVM.filter.columnMode)
            contentViewReady = true
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here ties states and clicks to the view's life; onDestroyView clears them.
        subscribeToUiChanges()
    }

    override fun onStart() {
        super.onStart()
        // Start is sent before the feed subscription. The subscription is given the currently
        // visible positions, so loading can resume around them.
        homeVM.accept(BaseUiEvent.Start())
        homeVM.subscribeToFeed(getPositionData())
        // The view model's service events are merged with the pending ones. Both are handled on
        // the main thread, because the handlers touch views and dialogs.
        disposables[serviceEventsKey] = homeVM.getServiceEvents()
            .mergeWith(getPendingServiceEvents())
            .observeOn(schedulersFactory.main)
            .subscribe(::handleExternalServiceEvent)
        // Route events from the view model and from the adapter's rows go to one handler.
        disposables[routeEventsKey] = homeVM.getRouteEvents()
            .mergeWith(adapter.routeEvents)
            .observeOn(schedulersFactory.main)
            .subscribe(::handleRouteEvent)
    }

    override fun onStop() {
        // Stop is sent first. Then the start-time subscriptions are cleared, and an open ad sheet
        // is closed so it does not outlive the visible screen.
        homeVM.accept(BaseUiEvent.Stop())
        clearDisposable(serviceEventsKey)
        clearDisposable(routeEventsKey)
        dismissAdActions()
        super.onStop()
    }

    override fun onDestroyView() {
        // These subscriptions hold the view holder, so they end with the view, not with the
        // fragment.
        clearDisposable(uiStateKey)
        clearDisposable(uiEventsKey)
        super.onDestroyView()
    }

    /**
     * The feedVh check covers calls made before onCreate; in that case the result is
     * ListPositionData(0, 0).
     */
    override fun getPositionData(): ListPositionData =
        if (::feedVh.isInitialized) {
            ListPositionData(feedVh.firstVisiblePosition(), feedVh.lastVisiblePosition())
        } else {
            ListPositionData(0, 0)
        }

    /**
     * The fragment reports its own positions directly, so it ignores any proxy handed to it.
     */
    override fun attach(proxy: FeedListProxy) = Unit

    /**
     * Subscribes the view holder to the view model's states and the view model to the view's
     * clicks. Subclasses add their own subscriptions after calling this.
     */
    protected open fun subscribeToUiChanges() {
        disposables[uiStateKey] = homeVM.uiState
            .observeOn(schedulersFactory.main)
            .subscribe(::renderState)
        // The view model subscribes to the clicks directly, without a scheduler switch, so clicks
        // reach it on the thread they are emitted on.
        disposables[uiEventsKey] = feedVh.clicks()
            .subscribe(homeVM)
    }

    /**
     * Called for a tab click in the main screen; a feed scrolls to the top on reselection.
     */
    protected open fun onTabSelected(isReselected: Boolean) {
        if (isReselected) {
            feedVh.onScrollToTopEvent()
        }
    }

    /**
     * Service events of the view model and the pending ones that MainFragment posts.
     */
    protected open fun handleExternalServiceEvent(event: ServiceEvent) {
        // Kinds not listed here are ignored; a subclass that needs more handling overrides this
        // method.
        when (event) {
            is OnTabSelected -> onTabSelected(event.isReselected)
            is FeedServiceEvent.ShowSavedSearchTooltip -> (feedVh as? FilteredFeedVh)?.showSavedSearchTooltip()
            is FeedServiceEvent.HideSavedSearchTooltip -> (feedVh as? FilteredFeedVh)?.hideSavedSearchTooltip()
            is FeedServiceEvent.AdActionsActionSheet -> showAdActions(event.options, event.selectedHandler)
            is CarouselServiceEvent.ShowCarouselMenuActionSheet -> showCarouselMenu(event.item)
            is Toast -> showToast(event.message)
            is Error -> displayError(event.throwable)
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderState(state: FeedState) {
        // The view holder receives every state first. FeedEmpty extends FeedResult but is matched
        // earlier in the when, so an error page goes to updateDummy and never to updateFeed. The
        // unchecked cast is needed because the type argument is erased at run time.
        feedVh.accept(state)
        when (state) {
            is FeedState.SkipResult -> Unit
            is FeedState.FeedEmpty -> feedVh.updateDummy(state.dummy)
            is FeedState.FeedResult<*> -> feedVh.updateFeed(state as FeedState.FeedResult<AdapterItem>)
            is FeedState.ShowServiceRequestDialog -> showPromoDialog(state.addProductPromo)
            else -> Unit
        }
    }

    /**
     * The promo's clicks go to the view model like the list's own clicks.
     */
    private fun showPromoDialog(addProductPromo: AddProductPromo) {
        val dialog = PromoDialog(requireContext(), addProductPromo)
        disposables += dialog.getUiEvents().subscribe(homeVM)
        dialog.show()
    }

    private fun handleRouteEvent(event: RouteEvent) {
        // Each route event goes to the saved search router, and also to the activity when that
        // activity is a CasaActivity.
        savedSearchRouter.accept(event)
        (activity as? CasaActivity)?.acceptRouteEvent(event)
    }

    /** The carousel's menu: hiding it goes back to the view model as the list's own clicks do. */
    private fun showCarouselMenu(item: CarouselMeta) {
        // The sheet has only one item, so the select listener hides the carousel without checking
        // which item was chosen.
        val hide = ActionSheetItem(com.selmetec.youla.R.drawable.icon_menu_eye, getString(com.selmetec.youla.R.string.hide))
        ActionSheetComponent.Builder(requireContext())
            .items(listOf(hide))
            .button(com.selmetec.youla.R.string.cancel)
            .setSelectListener { _, _ -> homeVM.accept(CarouselUIEvent.CarouselHide(item)) }
            .build()
            .show()
    }

    private fun showAdActions(
        options: List<RbAdvertisement.Option>,
        selectedHandler: (RbAdvertisement.Option) -> Unit
    ) {
        // Closing the previous sheet first keeps only one on screen. The dismiss listener also
        // clears the field when the user closes the sheet.
        dismissAdActions()
        adActionSheet = showRbAdActions(
            options = options,
            context = requireContext(),
            selectedHandler = selectedHandler,
            mapper = rbAdActionsMapper,
            dismissListener = ::dismissAdActions,
        )
    }

    private fun dismissAdActions() {
        // The null check makes a second call do nothing, so onStop and the sheet's own dismiss
        // listener can both call this.
        adActionSheet?.dismiss()
        adActionSheet = null
    }

    private fun createAdapter(): MainAdapter {
        // Item diffs are computed on the worker executor, not on the main thread.
        val differConfig = ProductDiffItemCallback().toAsyncDiffConfig(yExecutors.workerExecutor)
        // The when has no else branch, so a new MainAdapterType does not compile until it gets an
        // adapter here.
        return when (homeVM.mainAdapterType()) {
            MainAdapterType.Default -> DefaultMainAdapter(
                requireActivity(),
                carouselAnalyticsModel,
                imageLoader,
                homeVM.carouselScrollAnalyticsHandler,
                yExecutors,
                differConfig,
                advertDelegateFactory
            )
            MainAdapterType.Island -> IslandMainAdapter(
                requireActivity(),
                differConfig,
                imageLoader,
                yExecutors,
                homeVM.islandCarouselAnalyticsFactoryImpl,
                advertDelegateFactory,
                carouselAnalyticsModel,
                abConfigProvider,
            )
        }
    }
}
