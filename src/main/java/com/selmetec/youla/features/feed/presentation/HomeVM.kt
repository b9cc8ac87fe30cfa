/*
 * Turns a feed's data, filter and user changes into one stream of FeedState for the screen, and
 * turns screen events into navigation, analytics and data-change signals. The init block
 * subscribes to the feed results, filter changes, loading indicator, user, auth and native ad
 * events. Each source writes into one of several processors, and uiState merges them. UI events
 * come in through accept and are routed by handleEvent; most branches post a route event, call an
 * interactor or push a DataChange to dataChangeObserver. The config object is shared, and
 * config.activeVm marks which instance reset and onCleared may act for.
 */
package com.selmetec.youla.features.feed.presentation

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selmetec.youla.R
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analytics.SearchAnalytics
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.RelevantFilterType
import com.selmetec.youla.data.model.filters.SuggestedCategoryMode
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.domain.model.Baloon
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.domain.provider.BackgroundUpdateManager
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.favorites.MainFavoriteInteractor
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.features.feed.domain.AdTracker
import com.selmetec.youla.features.feed.domain.AllowComposeFeedStrategy
import com.selmetec.youla.features.feed.domain.AnalyticsFactory
import com.selmetec.youla.features.feed.domain.FeedLoadingTracker
import com.selmetec.youla.features.feed.domain.HomeProductClickInteractor
import com.selmetec.youla.features.feed.domain.KeyConfig
import com.selmetec.youla.features.feed.domain.SFullTracker
import com.selmetec.youla.features.feed.domain.SavedSearchIdHolder
import com.selmetec.youla.features.feed.domain.analytics.IslandCarouselAnalyticsFactoryImpl
import com.selmetec.youla.features.feed.domain.analytics.SearchIdProvider
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.features.feed.domain.analytics.handler.PopularCategoriesShowEventHandler
import com.selmetec.youla.features.feed.domain.analytics.handler.RelatedSearchesShowEventHandler
import com.selmetec.youla.features.feed.domain.filterSource
import com.selmetec.youla.features.feed.domain.isCategory
import com.selmetec.youla.features.feed.domain.isMain
import com.selmetec.youla.features.feed.presentation.adapter.carousel_stores.StoreCarouselUiEvent
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.relatedsearches.feeditem.event.RelatedSearchClickEvent
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.nativead.models.ListPositionData
import com.selmetec.youla.features.feed.presentation.promo.AddProductPromo
import com.selmetec.youla.features.feed.presentation.vmdelegate.ItemActionBuilder
import com.selmetec.youla.features.feed.presentation.vmdelegate.RemoveSavedSearchClickHandler
import com.selmetec.youla.features.feed.presentation.vmdelegate.SaveSearchClickHandler
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.feed.bundle.presentation.BundleUIEvent
import com.selmetec.youla.feed.home_carousel_island.presentation.carousel.CarouselServiceEvent
import com.selmetec.youla.feed.location.presentation.FeedLocationUIEvent
import com.selmetec.youla.feed.location.presentation.FeedLocationViewModelDelegate
import com.selmetec.youla.feed.popular_category.FeedPopularCategoryCarouselModel
import com.selmetec.youla.feed.popular_category.PopularCategoryRepository
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryUIEvent
import com.selmetec.youla.feed.product.api.FeedProductItemsInteractor
import com.selmetec.youla.feed.relevantwidget.presentation.RelevantWidgetUiEvent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import com.selmetec.youla.filters.api.data.isSignificantForKey
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterOverwriteInfo
import com.selmetec.youla.filters.api.data.model.copyWithoutAnalytics
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.filters.api.domain.action.SearchFeedAction
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselUIEvent
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyVh
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.CLEAR_SEARCH
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.SAVE_SEARCH
import com.selmetec.youla.presentation.events.SEARCH
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.view.app_header.AppHeader
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchTooltipInteractor
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.suggests.SuggestionInteractor
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.ServiceRequestTexts
import com.selmetec.youla.utils.YError
import com.selmetec.youla.utils.ktx.avatarUrl
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Subscriber
import timber.log.Timber

/**
 * The Lazy dependencies are resolved only when get() is first called in an event branch. page is
 * compared with toInt() == 0 to tell the first page from later ones, both for ad tracing and for
 * routing feed results.
 */
class HomeVM(
    backgroundUpdateManager: BackgroundUpdateManager,
    feedChanges: Flowable<FeedState.FeedResult<AdapterItem>>,
    val feedAnalyticsFactory: AnalyticsFactory,
    val config: KeyConfig,
    private val interactor: LoadingInteractor,
    private val dataChangeObserver: Subscriber<DataChange>,
    private val allowComposeStrat: AllowComposeFeedStrategy,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val searchIdHolder: SearchIdHolder,
    private val carouselRepository: CarouselRepository,
    private val sFullTracker: SFullTracker,
    private val page: Number,
    private val productClickInteractor: HomeProductClickInteractor,
    private val homeFavoriteInteractor: MainFavoriteInteractor,
    private val feedLoadingTracker: FeedLoadingTracker,
    private val adTracker: AdTracker,
    private val nativeAdManagerFactory: NativeAdManagerFactoryProvider,
    private val rxFilterManager: RxFilterManager,
    private val settingsProvider: SettingsProvider,
    private val abConfigProvider: AbConfigProvider,
    private val searchIdProvider: SearchIdProvider? = null,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val serviceRequestAnalytics: Lazy<ServiceRequestAnalytics>,
    private val sharedPreferences: SharedPreferences,
    private val textRepository: TextRepository,
    private val suggestionInteractor: SuggestionInteractor,
    private val saveSearchClickHandler: SaveSearchClickHandler,
    private val removeSavedSearchClickHandler: RemoveSavedSearchClickHandler,
    private val savedSearchIdHolder: SavedSearchIdHolder,
    private val suggestedCategoriesHolder: SuggestedCategoriesHolder,
    private val savedSearchTooltipInteractor: Lazy<SavedSearchTooltipInteractor>,
    private val itemActionBuilder: Lazy<ItemActionBuilder>,
    private val categoryInteractor: CategoryInteractor,
    private val pixelEngine: PixelEngine,
    private val searchAnalytics: Lazy<SearchAnalytics>,
    private val adChoiceOptionHandler: Lazy<AdChoiceOptionHandler>,
    private val feedProductItemsInteractor: FeedProductItemsInteractor,
    private val feedLocationDelegate: FeedLocationViewModelDelegate,
    private val popularCategoryRepository: Lazy<PopularCategoryRepository>,
) : BaseVm<FeedState>(),
    FilterObserverViewModel {

    // Three schedulers are taken once from the factory. Work loads run on workScheduler, the feed
    // stream is subscribed on computationScheduler, and results that touch UI state are observed
    // on mainScheduler.
    private val computationScheduler: Scheduler = schedulersFactory.computation
    private val mainScheduler: Scheduler = schedulersFactory.main
    private val workScheduler: Scheduler = schedulersFactory.work
    // Has no replay, so a subscriber only gets what is posted after it subscribes. It carries
    // non-delayed feed results, errors, balloon visibility and the service request dialog. It is
    // also the takeUntil signal that cancels a pending delayed state in uiState.
    private val uiStateProcessor: PublishProcessor<FeedState> = PublishProcessor.create()
    // Replays the last CurrentFilterChanged to each new uiState subscriber. This lets a screen
    // that subscribes late still see the filter currently applied.
    private val filterStateProcessor: BehaviorProcessor<FeedState> = BehaviorProcessor.create()

    /**
     * стейт для удаления дубликатов в выходных событиях
     */
    private val loadingStateProcessor: BehaviorProcessor<FeedState> = BehaviorProcessor.create()
    // Gets first-page feed results that are errors or empty; see onFeedResult for the routing
    // rule.
    private val delayedStateProcessor: PublishProcessor<FeedState> = PublishProcessor.create()
    // Holds the current TitleAppBar state. getCurrentTitleSearchAppBarModelOrNull reads its value
    // back, so each app bar update copies the latest model and changes only one or a few fields.
    // It is seeded in init before any subscription that reads it.
    private val appBarStateProcessor: BehaviorProcessor<FeedState> = BehaviorProcessor.create()
    // Set from each feed result before the result is delivered. loadNext passes it to
    // interactor.loadNext.
    private val isLastResultError: AtomicBoolean = AtomicBoolean(false)
    // Empty until onFilterApplied first stores a filter, so get() returns null before the first
    // filter is applied. It is compared by equality to detect a change of filter.
    private val lastFilter: AtomicReference<Filter> = AtomicReference()
    // Sends a failure into onError, which posts a FeedState.Error through uiStateProcessor.
    private val errorConsumer: Consumer<Throwable> = Consumer { e -> onError(e) }
    // Each favorite click stores its subscription under this one key in disposables.
    private val favoriteDisposableKey: String = "favorite_key"
    // The same instance is handed to islandCarouselAnalyticsFactoryImpl below. It is also given
    // every filter that passes the load gate in init, so carousel analytics follow the current
    // filter and search id key.
    val carouselScrollAnalyticsHandler: AdShowCarouselProductHandler = AdShowCarouselProductHandler(
        null,
        feedAnalyticsFactory.mainAnalytics(),
        config.searchIdKey,
        searchIdHolder,
        null,
        null,
        null,
        SourceScreen.CAROUSEL_PRODUCTS_BLOCK,
        "carousel_block"
    )
    // Built from the related-searches analytics, the shared searchIdHolder and config, so show
    // events can be tied to the current search id.
    val relatedSearchesShowEventHandler: RelatedSearchesShowEventHandler = RelatedSearchesShowEventHandler(
        relatedSearchesAnalytics = feedAnalyticsFactory.relatedSearchesAnalytics(),
        searchIdHolder = searchIdHolder,
        keyConfig = config
    )
    // Wraps the popular-categories analytics so the view can report show events.
    val popularCategoriesShowEventHandler: PopularCategoriesShowEventHandler =
        PopularCategoriesShowEventHandler(analytics = feedAnalyticsFactory.popularCategoriesFeedAnalytics())
    // Takes the carousel scroll handler, so island carousels report through the same handler as
    // the main carousel block.
    val islandCarouselAnalyticsFactoryImpl: IslandCarouselAnalyticsFactoryImpl = IslandCarouselAnalyticsFactoryImpl(
        carouselScrollHandler = carouselScrollAnalyticsHandler,
    )

    /**
     * технический стрим для любого перехвата данных фида
     */
    private val feedFlowable: Flowable<FeedState.FeedResult<AdapterItem>> = feedChanges
        .doOnNext { result -> isLastResultError.set(result.isError) }
        .doAfterNext { interactor.feedShown() }
        .subscribeOn(computationScheduler)
        .observeOn(mainScheduler)

    /**
     * технический стрим для фильтра
     */
    private val filterChanges: Flowable<Filter> = rxFilterManager.getFilterChanges(getSupportedFilterKey())
        .startWith(rxFilterManager.getOrInitFilterByKey(getSupportedFilterKey()))
    // Kotlin throws when an unassigned lateinit is read. It must be set by onSearchSaved before
    // the ShowSavedSearchNotificationsBottomSheet or UpdateSavedSearchNotificationType events are
    // handled.
    private lateinit var lastSavedSearch: SavedSearch

    // Read from settingsProvider on each access rather than stored.
    override val pageSize: Int get() = settingsProvider.feedPageSize

    // Route events from product clicks are merged with the base view model's own route events, so
    // the screen observes one stream.
    override fun getRouteEvents(): Flowable<RouteEvent> = super.getRouteEvents()
        .mergeWith(productClickInteractor.getRouteEvents())

    // Every filter read, refresh, switch and removal in this class uses this key, so each feed
    // works on its own filter slot in rxFilterManager.
    override fun getSupportedFilterKey(): String = config.supportedFilterKey

    // Falls back to the manager's current filter when nothing is stored under this feed's key.
    val filter: Filter
        get() = rxFilterManager.getFilterByKey(config.supportedFilterKey) ?: rxFilterManager.getCurrentFilter()
    // Looked up on each access under config.searchIdKey. Analytics calls below pass "" when it is
    // null.
    val searchId: String?
        get() = searchIdHolder.get(config.searchIdKey)
    // Exposes the optional constructor argument as it stands; it is null unless a provider was
    // injected.
    val seachIdProvider: SearchIdProvider?
        get() = searchIdProvider
    // A fresh call to the factory on each access.
    val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate
        get() = feedAnalyticsFactory.nativeAdAnalyticDelegate()
    // Builds a new merged stream on each access. The three BehaviorProcessors replay their latest
    // state to a new subscriber. uiStateProcessor and delayedStateProcessor do not, so states
    // posted before subscription are lost. Loading states are deduplicated, and delayed states
    // arrive 100 ms after posting unless a newer state is posted first.
    val uiState: Flowable<FeedState>
        get() = Flowable.merge(
            listOf<Flowable<FeedState>>(
                uiStateProcessor,
                appBarStateProcessor,
                delayedStateProcessor.switchMap { state ->
                    Flowable.just(state).delay(100L, TimeUnit.MILLISECONDS).takeUntil(uiStateProcessor)
                },
                loadingStateProcessor.distinctUntilChanged(),
                filterStateProcessor
            )
        )

    // Uses the cached A/B config, so it does not wait for a network fetch.
    fun appBarIsland(): Boolean = abConfigProvider.provideAbTestConfigCached().tests.mainIslandEnabled

    // The order of steps matters here. config.activeVm is set first so reset and onCleared know
    // which instance owns the config. The app bar is seeded before any subscription that reads
    // appBarStateProcessor.value.
    init {
        Timber.tag("feed_debug").d("initing homeVM = $this")

        // When a newer HomeVM shares this config and sets itself here, calls to reset on an older
        // instance become no-ops.
        config.activeVm = this

        productClickInteractor.init(config)

        // Paired with savedSearchIdHolder.destroy() in onCleared.
        savedSearchIdHolder.init()

        // Without this seed, getCurrentTitleSearchAppBarModelOrNull would return null, and every
        // later app bar update (avatar, badge, save-search selection, title) would be skipped.
        appBarStateProcessor.onNext(FeedState.TitleAppBar(getInitialAppBarState()))

        // On each saved-state change, three things happen: other feeds are told that saved
        // searches changed, the toolbar's save button selection is refreshed, and the tooltip is
        // hidden once the search is saved.
        disposables += savedSearchIdHolder.stateChanges
            .subscribe {
                dataChangeObserver.onNext(DataChange.SearchSavedChanged())
                updateSaveSearchSelected()
                hideSavedSearchTooltipIfSaved()
            }

        // Each overwrite event is resolved to a parent category via getParentCategory. When
        // neither slug is present it yields Category.FAKE_INSTANCE, which
        // onFilterOverwriteCategory ignores.
        disposables["key_filter_overwrite_state"] = interactor.filterOverwriteEvents()
            .flatMapSingle { info -> getParentCategory(info) }
            .subscribe { category -> onFilterOverwriteCategory(category) }

        // Listening to db changes (insert / delete / save / update)
        disposables["listening_to_db_changes"] = feedFlowable
            .subscribe { result -> onFeedResult(result) }

        // Refreshes the avatar in the app bar on each cached user emission. Errors are dropped.
        disposables["key_app_bar_changes_user"] = currentUserInfoProvider.getCachedUserFlowable()
            .subscribeOn(workScheduler)
            .observeOn(mainScheduler)
            .subscribe({ userEntity ->
                val model = getCurrentTitleSearchAppBarModelOrNull() ?: return@subscribe
                // A null user entity clears the avatar, because avatarUrl becomes null.
                val updatedModel = model.copy(avatarUrl = userEntity?.avatarUrl)
                appBarStateProcessor.onNext(FeedState.TitleAppBar(updatedModel))
            }, {
                // nop
            })

        // Waits only for the first feed result, then drops its value. After that it tries the
        // saved-search tooltip, but not on category feeds; showSavedSearchTooltipIfNeeded also
        // excludes the main feed.
        disposables["key_saved_search_tooltip"] = feedFlowable
            .firstOrError()
            .ignoreElement()
            .subscribe {
                if (!config.isCategory) {
                    showSavedSearchTooltipIfNeeded()
                }
            }
        // filterChanges starts with the filter already stored for the key, so this check runs once
        // at subscription and again on every later filter change.
        disposables["key_saved_search_tooltip_filter"] = filterChanges
            .subscribeOn(workScheduler)
            .observeOn(mainScheduler)
            .subscribe { filter ->
                val currentFilterIsSignificant = filter.isSignificantForKey(config.supportedFilterKey)
                // Example: a filter whose search differs from the default makes getAppBarType
                // return FilledSearchInput. The tooltip is then tried only if the filter is also
                // significant for this key.
                val titleSearchAppBarType = getAppBarType(filter)
                if ((titleSearchAppBarType == TitleSearchAppBarType.Toolbar ||
                        titleSearchAppBarType == TitleSearchAppBarType.EmptySearchView ||
                        titleSearchAppBarType == TitleSearchAppBarType.FilledSearchInput) &&
                    currentFilterIsSignificant
                ) {
                    showSavedSearchTooltipIfNeeded()
                }
            }
        // This is the path that actually loads the feed. Each filter goes through the auth gate,
        // is handed to the carousel analytics, and is then passed to the navigation proxy. The
        // proxy either navigates back or applies the filter through onFilterApplied.
        disposables["key_filter_changes_load"] = filterChanges
            .filter {
                val mandatoryAuth = abConfigProvider.provideAbTestConfig().isMandatoryAuth
                val authorised = currentUserInfoProvider.isAuthorised()
                // This reduces to "mandatory auth is off, or the user is authorised". For example,
                // with mandatory auth on and a guest user, the filter is dropped and nothing
                // loads.
                !mandatoryAuth || mandatoryAuth && authorised
            }
            .observeOn(workScheduler)
            .subscribe({ filter ->
                carouselScrollAnalyticsHandler.updateFilter(filter)
                // Two callbacks are supplied. navigate sends a legacy BACK event through
                // handleEvent, and applyFilter passes both the incoming filter and the filter the
                // proxy hands back to onFilterApplied.
                config.filterNavigationProxy.apply(
                    f = filter,
                    navigate = { handleEvent(LegacyYUIEvent.Base(LegacyYUIEvent.BACK)) },
                    applyFilter = { appliedFilter -> onFilterApplied(filter, appliedFilter) }
                )
            }, {
                // nop
            })

        // Each allow-update signal for this filter key resets the compose strategy's background
        // state.
        disposables["key_fav_background_changes"] = backgroundUpdateManager.getAllowUpdate(getSupportedFilterKey())
            .subscribe { allowComposeStrat.resetBackground() }
        // fromCallable delays the lookup of the native ad manager until subscription. flatMap then
        // flattens its events observable into this subscription.
        disposables["key_native_adv"] = Observable.fromCallable {
            nativeAdManagerFactory.getNativeManager(config.advertSessionKey).eventsProxy
        }
            .flatMap { it }
            .subscribe { event ->
                if (event is NativeAdEvent.LoadMore) {
                    // Load tracing starts only on the first page of the main feed. For example,
                    // with page 1, or a category config, LoadMore events are ignored.
                    if (config.isMain && page.toInt() == 0) {
                        adTracker.startTrace()
                    }
                } else if (event is NativeAdEvent.NoAd || event is NativeAdEvent.AdLoad) {
                    // Either outcome, no ad or an ad loaded, ends the trace.
                    adTracker.stopTrace()
                }
            }
        // Any change of auth status resets the compose strategy's background state, just as the
        // background update signal does.
        disposables["key_auth_state"] = currentUserInfoProvider.getAuthStatusChanges()
            .subscribe {
                allowComposeStrat.resetBackground()
            }
        // Each indicator goes into loadingStateProcessor. uiState reads that processor through
        // distinctUntilChanged, so equal consecutive loading states reach the screen only once.
        disposables["key_load_indicator"] = interactor.loadingIndicator()
            .subscribe { indicator ->
                loadingStateProcessor.onNext(FeedState.Loading(indicator = indicator))
            }
        // The repository's change callback becomes a CarouselChanged data change. The disposables
        // it keeps are cleared in reset.
        carouselRepository.init(
            onDataChanged = {
                dataChangeObserver.onNext(DataChange.CarouselChanged())
            }
        )
        // Product changes are forwarded with their payload as ProductsChanged. Like the carousel
        // repository, it is cleared in reset.
        feedProductItemsInteractor.init(
            onDataChanged = {
                dataChangeObserver.onNext(DataChange.ProductsChanged(it))
            }
        )
        // This instance is passed as the events delegate, and location changes become
        // LocationChanged data changes.
        feedLocationDelegate.init(
            eventsDelegate = this,
            onDataChanged = {
                dataChangeObserver.onNext(DataChange.LocationChanged())
            },
        )
    }

    // The single entry point for UI events; it delegates to handleEvent.
    override fun accept(event: UIEvent) = handleEvent(event)

    // Resets the stored search id for this feed, marks the load as manual, and asks the filter
    // manager to refresh this feed's filter.
    override fun loadFirst() {
        searchIdHolder.set(config.searchIdKey, "")
        interactor.onManualLoad()
        rxFilterManager.refresh(config.supportedFilterKey)
    }

    // Skipped when pagination has stopped or a load is already running. Otherwise the current
    // filter is sent with its analytics removed, along with whether the last result was an error.
    override fun loadNext() {
        if (!interactor.stopPagination() && !interactor.isLoading()) {
            interactor.onManualLoad()
            val currentFilterWithoutAnalytics = filter.copyWithoutAnalytics()
            interactor.loadNext(currentFilterWithoutAnalytics, isLastResultError.get())
        }
    }

    // Reloads with the current filter stripped of analytics. Unlike loadNext, it has no loading or
    // pagination guard.
    override fun reload() {
        val currentFilterWithoutAnalytics = filter.copyWithoutAnalytics()
        interactor.reload(currentFilterWithoutAnalytics)
    }

    // Only the active instance resets shared state and clears config.activeVm. The saved search
    // holder is destroyed in every case.
    public override fun onCleared() {
        Timber.tag("feed_debug").d("clearing home vm $this")
        if (config.activeVm == this) {
            reset()
            config.activeVm = null
        }
        savedSearchIdHolder.destroy()
        super.onCleared()
    }

    // Refreshes only when nothing is loading and the last visible position is zero or less, that
    // is, when the list is at its top.
    fun subscribeToFeed(positionData: ListPositionData) {
        if (!interactor.isLoading() && positionData.lastVisiblePosition <= 0) {
            localRefresh()
        }
    }

    /**
     * обновление фида с новым фильтром
     */
    fun localRefresh() {
        // Reads the filter stored under this feed's key; this property falls back to the current
        // filter when the key is empty, but this line does not.
        val filterByKey = rxFilterManager.getFilterByKey(getSupportedFilterKey())
        // Unlike the load path in init, navigate is a no-op here. The applyFilter lambda's
        // parameter shadows the outer filterByKey, so the filter the proxy hands back is the one
        // published.
        config.filterNavigationProxy.apply(
            f = filterByKey,
            navigate = { },
            applyFilter = { filterByKey ->
                interactor.onManualLoad()
                filterStateProcessor.onNext(FeedState.CurrentFilterChanged(filterByKey))
                dataChangeObserver.onNext(DataChange.Refresh())
            },
        )
    }

    // Delegates to config, so the adapter type follows the feed's configuration.
    fun mainAdapterType(): MainAdapterType {
        return config.mainAdapterType()
    }

    // Returns at once when another instance owns the config. Otherwise it drops this feed's
    // filter, cancels loading, locks data updates in config, and clears the carousel and product
    // subscriptions.
    fun reset() {
        if (config.activeVm != this) return
        Timber.tag("feed_debug").d("reset home vm $this")
        removeFilter()
        interactor.cancel()
        config.lockDataUpdates()
        carouselRepository.clearDisposable()
        feedProductItemsInteractor.clearDisposable()
    }

    // Removes only this feed's filter slot, by config.supportedFilterKey.
    private fun removeFilter() {
        rxFilterManager.removeFilterByKey(config.supportedFilterKey)
    }

    // Posted through uiStateProcessor, so the error is not replayed to a screen that subscribes
    // later.
    private fun onError(throwable: Throwable) {
        uiStateProcessor.onNext(FeedState.Error(YError.fromThrowable(throwable, null)))
    }

    // Errors are sent to onError by doOnError, and the empty error callback in subscribe keeps
    // them from being raised as unhandled.
    private fun onFavoriteClick(favoriteEvent: ProductUIEvent.Click.FavoriteProductClick) {
        disposables[favoriteDisposableKey] = homeFavoriteInteractor.onFavoriteClick(favoriteEvent.meta, favoriteEvent.isFavorite)
            .doOnError(errorConsumer)
            .subscribe({ }, { })
    }

    // Routes each event by type. Nearly every branch returns at once. Stop and Resume fall through
    // to the end of the when, which ends the method the same way. Events of any type not listed
    // are ignored.
    private fun handleEvent(uiEvent: UIEvent) {
        when (uiEvent) {
            is ProductUIEvent.Click.FavoriteProductClick -> {
                onFavoriteClick(uiEvent)
                return
            }
            is BaseUiEvent.Back -> {
                postEvent(YRouteEvent.Back())
                return
            }
            is BaseUiEvent.Start -> {
                // Becoming visible resets the background state, marks the feed visible, and asks
                // for a refresh.
                allowComposeStrat.resetBackground()
                allowComposeStrat.setVisible(true)
                dataChangeObserver.onNext(DataChange.Refresh())
                return
            }
            is BaseUiEvent.Stop -> {
                // Only visibility is changed here; the stop event is also passed on to the
                // location delegate.
                allowComposeStrat.setVisible(false)
                feedLocationDelegate.accept(uiEvent)
            }
            is BaseUiEvent.Resume -> {
                // Makes this feed's filter the current one again and refreshes its location before
                // the location delegate sees the resume.
                rxFilterManager.switchFilterByKey(config.supportedFilterKey)
                rxFilterManager.updateLocationByKey(config.supportedFilterKey)
                feedLocationDelegate.accept(uiEvent)
            }
            is YUIEvent.Search -> {
                postEvent(YRouteEvent.SearchQuery())
                return
            }
            is YUIEvent.SaveSearch -> {
                saveSearch(true)
                return
            }
            is YUIEvent.SearchFilters -> {
                openFilters()
                return
            }
            is YUIEvent.RemoveSavedSearch -> {
                removeSavedSearch(true)
                return
            }
            is EmptyDummyVh.ActionClick -> {
                onEmptyDummyActionClick(uiEvent)
                return
            }
            is YUIEvent.SavedSearchTooltipShown -> {
                onSavedSearchTooltipShown()
                return
            }
            is YUIEvent.ClearSearch -> {
                // An empty query opens search with the text cleared.
                postEvent(YRouteEvent.SearchQuery(""))
                return
            }
            is AppHeader.UiEvent.ProfileClick -> {
                postEvent(YRouteEvent.Profile())
                feedAnalyticsFactory.mainAnalytics().profileClick()
                return
            }
            is AppHeader.UiEvent.DebugMenuClick -> {
                postEvent(YRouteEvent.Debug.UiTest())
                return
            }
            is LegacyYUIEvent.Base -> {
                // Legacy events are told apart by id. Ids that match no branch here are ignored.
                if (uiEvent.id == LegacyYUIEvent.TO_REALTY_MAP_CLICK) {
                    postEvent(YRouteEvent.ToRealtyMap())
                    return
                }
                if (uiEvent.id == LegacyYUIEvent.FILTER_FAB_CLICK) {
                    // The filter screen is given the suggested category slugs and this config's
                    // filter source.
                    val categorySlugIds = suggestedCategoriesHolder.categorySlugIds
                    val filterSource = config.filterSource
                    postEvent(YRouteEvent.ChangeFilter(source = filterSource, suggestedCategories = categorySlugIds))
                    feedAnalyticsFactory.mainAnalytics().filterFabClick()
                    return
                }
                // Retry uses reload, which keeps the current filter.
                if (uiEvent.id == LegacyYUIEvent.RETRY) {
                    reload()
                    return
                }
                if (uiEvent.id == SEARCH) {
                    postEvent(YRouteEvent.SearchQuery())
                    return
                }
                if (uiEvent.id == LegacyYUIEvent.BACK) {
                    postEvent(YRouteEvent.Back())
                    return
                }
                if (uiEvent.id == CLEAR_SEARCH) {
                    postEvent(YRouteEvent.SearchQuery(""))
                    return
                }
                // Refresh uses loadFirst, which also resets the search id.
                if (uiEvent.id == LegacyYUIEvent.REFRESH) {
                    loadFirst()
                    return
                }
                return
            }
            is LegacyYUIEvent.FeedLoaderHidden -> {
                // Loader-hidden tracing applies only to the main feed.
                if (!config.isMain) {
                    return
                }
                feedLoadingTracker.stopTrace()
                sFullTracker.stopTrace(uiEvent.isSuccess)
                return
            }
            is CarouselUIEvent.CarouselAction -> {
                // The analytics JSON gets the event's source label under "source_screen".
                feedAnalyticsFactory.carouselAnalytics().carouselClick(
                    uiEvent.item.getAnalyticsJSON(false)
                        .put("source_screen", uiEvent.source.label),
                )
                // An item with an action JSON runs that action. An item without one opens the
                // carousel's product list.
                if (!uiEvent.item.isActionJsonEmpty()) {
                    postEvent(
                        YRouteEvent.CarouselAction(
                            uiEvent.item.actionJson,
                            Source(Source.Screen.CAROUSEL_PRODUCTS_BLOCK),
                            uiEvent.item.settings?.type,
                        )
                    )
                } else {
                    postEvent(YRouteEvent.CarouselProductsList(uiEvent.item))
                }
                return
            }
            is CarouselUIEvent.CarouselMenu -> {
                postEvent(CarouselServiceEvent.ShowCarouselMenuActionSheet(uiEvent.item))
                return
            }
            is CarouselUIEvent.CarouselHide -> {
                // Closing a carousel also sends close analytics and triggers a refresh; see
                // removeCarousel.
                removeCarousel(uiEvent.item)
                return
            }
            is ProductUIEvent.Click.ProductClick -> {
                productClickInteractor.productClick(uiEvent.meta)
                return
            }
            is LegacyYUIEvent.CountersUpdate -> {
                // Copies the current app bar model with the new profile badge. It does nothing if
                // no TitleAppBar state is held.
                getCurrentTitleSearchAppBarModelOrNull()?.run {
                    appBarStateProcessor.onNext(FeedState.TitleAppBar(copy(profileBadge = uiEvent.profileBadge)))
                }
                return
            }
            is BundleUIEvent.BundleClick -> {
                // Click analytics are sent before and after the navigation event is posted.
                feedAnalyticsFactory.bundleAnalytics().bundleClick(uiEvent.bundle)

                postEvent(YRouteEvent.BundlesScreen(uiEvent.bundle, uiEvent.view))

                feedAnalyticsFactory.bundleAnalytics().sendAdBundleClick(uiEvent.bundle.id)
                return
            }
            is BundleUIEvent.BundleAdChoiceClick -> {
                // The action sheet is shown only when the bundle has at least one ad choice
                // option.
                val options = uiEvent.bundle.adChoices?.options
                if (!options.isNullOrEmpty()) {
                    postEvent(
                        FeedServiceEvent.AdActionsActionSheet(options) {
                            acceptBundleAdOption(uiEvent, it)
                        },
                    )
                }
                return
            }
            is BundleUIEvent.BundleAdOptionClick -> {
                // The option is handled first, and the bundle ad is then closed only if the option
                // asks for it.
                val option = uiEvent.option
                val bundle = uiEvent.bundle
                handleAdOption(option)
                if (option.shouldCloseAd) {
                    dataChangeObserver.onNext(DataChange.BundleAdClose(bundle.id))
                }
                return
            }
            is BundleUIEvent.BundleShow -> {
                // A bundle show sends two analytics calls, one with the bundle and one with its
                // id.
                feedAnalyticsFactory.bundleAnalytics().bundleShow(uiEvent.bundle)
                feedAnalyticsFactory.bundleAnalytics().sendAdBundleShow(uiEvent.bundle.id)
                return
            }
            is BundleUIEvent.BundleDraw -> {
                feedAnalyticsFactory.bundleAnalytics().sendAdBundleDrawn(uiEvent.bundleId)
                return
            }
            is LegacyYUIEvent.Click.ResetCurrentFilter -> {
                // A null balloon resets the whole current filter; see resetCurrentFilter.
                resetCurrentFilter(uiEvent.baloon)
                return
            }
            is BaseUiEvent.ChangeVisibility -> {
                changeBaloonsVisibility(uiEvent.visible)
                return
            }
            is LegacyYUIEvent.AddProductPromoBottomSheet.Click -> {
                // Sends click analytics, then opens the create-product screen.
                serviceRequestAnalytics.get().serviceRequestOrderServiceClickButton()
                postEvent(YRouteEvent.OpenCreateProductScreen())
                return
            }
            is LegacyYUIEvent.ServiceRequestInfoBlock.Bind -> {
                // Binding the banner tries the promo without forcing it, so it appears only while
                // the "need show" preference is still true.
                serviceRequestAnalytics.get().serviceRequestInviteShowBanner()
                showServiceRequestPromo(Source.Screen.SEARCH, false)
                return
            }
            is LegacyYUIEvent.ServiceRequestInfoBlock.Click -> {
                // A banner click forces the promo, so it shows even after it was shown once.
                showServiceRequestPromo(Source.Screen.SERVICE_REQUEST_BANNER, true)
                return
            }
            is RelatedSearchClickEvent -> {
                // Sets the clicked query as the current filter's search, saves it as a suggestion
                // on the work scheduler, and logs the click with the search id or "".
                rxFilterManager.updateCurrentFilter(rxFilterManager.getCurrentFilter().copy(search = uiEvent.query))

                disposables += suggestionInteractor.saveSuggestion(
                    suggestion = SearchSuggestion(uiEvent.query),
                )
                    .subscribeOn(workScheduler)
                    .subscribe()

                feedAnalyticsFactory.relatedSearchesAnalytics().onQueryClick(searchId ?: "", uiEvent.query)
                return
            }
            is BaseUiEvent.CarouselButtonItemClick -> {
                // The button's action runs with the all-carousel-products source, and the click is
                // logged with the search id or "".
                postEvent(
                    YRouteEvent.CarouselAction(
                        uiEvent.action,
                        source = Source(Source.Screen.ALL_CAROUSEL_PRODUCTS_PAGE),
                    ),
                )
                feedAnalyticsFactory.carouselAnalytics().carouselButtonClick(searchId ?: "", uiEvent.action)
                return
            }
            is BaseUiEvent.CarouselButtonItemBind -> {
                feedAnalyticsFactory.carouselAnalytics().carouselButtonBind(searchId ?: "", uiEvent.action)
                return
            }
            is FeedUiEvent.CarouselServiceMasterItemClick -> {
                onCarouselServiceMasterItemClick(uiEvent)

                return
            }
            is StoreCarouselUiEvent.ItemClick -> {
                onStoreCarouselItemClick(uiEvent)

                return
            }
            is FeedUiEvent.ShowSavedSearchNotificationsBottomSheet -> {
                // Reads lastSavedSearch, which onSearchSaved must have assigned before this.
                postEvent(FeedServiceEvent.ShowSavedSearchNotificationsBottomSheet(lastSavedSearch))
                return
            }
            is FeedUiEvent.UpdateSavedSearchNotificationType -> {
                // Changes only the copy held here; nothing is saved by this branch.
                lastSavedSearch = lastSavedSearch.copy(notificationsType = uiEvent.notificationsType)
                return
            }
            is RelevantWidgetUiEvent.Close -> {
                dataChangeObserver.onNext(DataChange.RelevantWidgetHide())
                return
            }
            is RelevantWidgetUiEvent.LinkClick -> {
                // Switches the current filter to the FULL relevant filter type.
                rxFilterManager.updateCurrentFilter(
                    rxFilterManager.getCurrentFilter().copy(relevantFilterType = RelevantFilterType.FULL),
                )
                return
            }
            is PopularCategoryUIEvent -> {
                handlePopularCategoryEvent(uiEvent)

                return
            }
            is YUIEvent.SearchFromMain -> {
                // Switches to the filter stored under "CATEGORY_SEARCH_FILTER_KEY", passing false,
                // before opening search from the main screen.
                searchAnalytics.get().clickSearchOnMain()
                rxFilterManager.switchFilterByKey("CATEGORY_SEARCH_FILTER_KEY", false)
                postEvent(YRouteEvent.SearchQueryFromMain())
                return
            }
            is FeedLocationUIEvent -> {
                // All location events go to the location delegate.
                feedLocationDelegate.accept(uiEvent)
                return
            }
            else -> return
        }
    }

    // With a balloon, only that part of the filter is reset. Without one, the whole current filter
    // is reset.
    private fun resetCurrentFilter(baloon: Baloon?) {
        if (baloon != null) {
            rxFilterManager.resetCurrentFilter(baloon)
            return
        }
        rxFilterManager.resetCurrentFilter()
    }

    private fun onSavedSearchTooltipShown() {
        savedSearchTooltipInteractor.get().savedSearchTooltipShown()
    }

    // Skipped when no app bar model is held. The title is updated only when the config's initial
    // mode is Unset or matches the mode computed for the filter. For example, with a Toolbar
    // config and a non-default search, which gives FilledSearchInput, nothing changes.
    private fun updateTitleAppBar(c: Filter) {
        val m = getCurrentTitleSearchAppBarModelOrNull() ?: return

        val mode = getAppBarType(c)
        val defaultModeFromKeyConfig = initialAppBarMode()

        if (defaultModeFromKeyConfig == TitleSearchAppBarType.Unset ||
            defaultModeFromKeyConfig == mode
        ) {
            val searchName = when (mode) {
                TitleSearchAppBarType.Toolbar -> {
                    val category = c.category
                    // Example: a real category shows lastCategoryWithChilds.title. A fake category
                    // with no title gets the "all ads" string.
                    val currentCategoryName = when {
                        category.isNotFake() -> category.lastCategoryWithChilds.title
                        category.title.isNullOrEmpty() -> resourceProvider.getString(R.string.all_ads)
                        else -> category.title
                    }
                    // For a fake category, or one with an empty name, the filter's additional text
                    // is used when it is non-empty. Otherwise the name found above is used, or ""
                    // if that is null.
                    val searchName = if (category.isFake || currentCategoryName.isNullOrEmpty()) {
                        c.meta.additionalText?.takeIf { it.isNotEmpty() } ?: currentCategoryName.orEmpty()
                    } else {
                        currentCategoryName
                    }
                    searchName
                }
                else -> c.search
            }
            // The save-search button is visible only while the filter is significant for this
            // feed's key.
            val currentFilterIsSignificant = c.isSignificantForKey(config.supportedFilterKey)
            appBarStateProcessor.onNext(
                FeedState.TitleAppBar(
                    m.copy(
                        mode = mode,
                        text = searchName,
                        saveSearchVisible = currentFilterIsSignificant,
                    ),
                ),
            )
        }
    }

    // The same navigation as the filter FAB, but without the FAB analytics.
    private fun openFilters() {
        postEvent(
            YRouteEvent.ChangeFilter(
                suggestedCategories = suggestedCategoriesHolder.categorySlugIds,
                source = config.filterSource,
            ),
        )
    }

    // Shares the "DSP_SAVE_SEARCH" key with saveSearch. On success, a "search removed" toast is
    // shown.
    private fun removeSavedSearch(fromToolbar: Boolean) {
        disposables["DSP_SAVE_SEARCH"] = removeSavedSearchClickHandler.handle(searchId ?: "", fromToolbar)
            .subscribeOn(schedulersFactory.work)
            .doOnError(errorConsumer)
            .subscribe {
                showToast(resourceProvider.getString(R.string.search_removed))
            }
    }

    // Runs on the work scheduler. The resulting Optional goes to onSearchSaved, and errors go to
    // onError.
    private fun saveSearch(fromToolbar: Boolean) {
        disposables["DSP_SAVE_SEARCH"] = saveSearchClickHandler.handle(filter, searchId ?: "", fromToolbar)
            .subscribeOn(schedulersFactory.work)
            .doOnError(errorConsumer)
            .subscribe { optional -> onSearchSaved(optional) }
    }

    // A null message becomes an empty toast text.
    private fun showToast(message: String?) {
        postEvent(Toast(message = message.orEmpty()))
    }

    // The initial mode always comes from config, so getAppBarType and updateTitleAppBar agree on
    // the default.
    private fun initialAppBarMode(): TitleSearchAppBarType {
        return config.initTitleAppBarMode()
    }

    // Used after saved-state changes, so the tooltip goes away once the search is saved.
    private fun hideSavedSearchTooltipIfSaved() {
        if (savedSearchIdHolder.isSaved) {
            postEvent(FeedServiceEvent.HideSavedSearchTooltip())
        }
    }

    // All four must hold: not the main feed, search not yet saved, the interactor allows the
    // tooltip, and the filter did not come from saved-search favorites.
    private fun showSavedSearchTooltipIfNeeded() {
        if (!config.isMain
            && !savedSearchIdHolder.isSaved
            && savedSearchTooltipInteractor.get().isShowSavedSearchTooltip
            && !filter.isFromSavedSearchFavorites
        ) {
            postEvent(FeedServiceEvent.ShowSavedSearchTooltip())
        }
    }

    // Goes out through the non-replaying uiStateProcessor.
    private fun changeBaloonsVisibility(visible: Boolean) {
        uiStateProcessor.onNext(FeedState.BaloonsChangeVisibility(visible))
    }

    // Returns null when the processor holds nothing or holds a state other than TitleAppBar.
    private fun getCurrentTitleSearchAppBarModelOrNull(): TitleSearchAppBarModel? =
        (appBarStateProcessor.value as? FeedState.TitleAppBar)?.model

    // Category feeds whose filter is not promoted get the search menu, which maps the search item
    // to SEARCH and the save item to SAVE_SEARCH. Any other feed keeps the raw model.
    private fun getInitialAppBarState(): TitleSearchAppBarModel {
        val initial = getRawInitialAppBarState()

        return if (!filter.isPromoted && config.isCategory) {
            initial.copy(
                menu = R.menu.menu_search,
                menuToActionMap = mapOf(
                    R.id.action_search to SEARCH,
                    R.id.action_save to SAVE_SEARCH
                )
            )
        } else {
            initial
        }
    }

    // Builds the model from config's initial mode and the cached island A/B flag.
    fun getRawInitialAppBarState(): TitleSearchAppBarModel {
        return TitleSearchAppBarModel(
            mode = initialAppBarMode(),
            islandStyle = appBarIsland(),
        )
    }

    // A non-default search or a non-default category both give FilledSearchInput. For example,
    // with the default search but a chosen category the result is still FilledSearchInput. Only a
    // filter that is default in both returns config's initial mode.
    private fun getAppBarType(c: Filter): TitleSearchAppBarType {
        if (!c.isDefaultSearch) {
            return TitleSearchAppBarType.FilledSearchInput
        }
        if (!c.isDefaultCategory) {
            return TitleSearchAppBarType.FilledSearchInput
        }
        return initialAppBarMode()
    }

    // Called after each feed result and each saved-state change, so the save button's selection
    // always follows the holder.
    private fun updateSaveSearchSelected() {
        val model = getCurrentTitleSearchAppBarModelOrNull() ?: return
        val updatedModel = model.copy(saveSearchSelected = savedSearchIdHolder.isSaved)
        appBarStateProcessor.onNext(FeedState.TitleAppBar(updatedModel))
    }

    // Items are looked up by event.id in the repository's current model. A click on an item with
    // an advert builds and posts the ad's action; a plain item navigates to the category whose
    // slug is the id. AllClick opens the category list with no category. AdChoiceClick shows the
    // options sheet. AdOptionClick handles the chosen option and closes the ad if needed.
    // CategoryShow logs only advert items.
    private fun handlePopularCategoryEvent(event: PopularCategoryUIEvent) {
        if (event is PopularCategoryUIEvent.CategoryClick) {
            val items = popularCategoryRepository.get().get()?.items
            val item = items?.get(event.id)
            if (item != null) {
                if (item.advert != null) {
                    feedAnalyticsFactory.popularCategoriesFeedAnalytics().categoryAdClick(item.slug)

                    disposables += itemActionBuilder.get()
                        .getAdAction(
                            jsonAction = item.advert!!.actionJson,
                            source = Source(Source.Screen.POPULAR_ITEM_CAROUSEL),
                            analytics = item.slug
                        )
                        .subscribeOn(workScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(
                            { action -> postEvent(YRouteEvent.Action(action)) },
                            { e -> Timber.e(e) }
                        )

                    return
                }

                // The event id, as a string, serves both as the analytics category id and as the
                // slug for lookup.
                val slug = event.id.toString()
                feedAnalyticsFactory.popularCategoriesFeedAnalytics().categoryClick(categoryId = slug)
                navigateToCategory(slug)
            }
        } else if (event is PopularCategoryUIEvent.AllClick) {
            feedAnalyticsFactory.popularCategoriesFeedAnalytics().allClick()
            navigateToCategory(null)
        } else if (event is PopularCategoryUIEvent.AdChoiceClick) {
            val item = popularCategoryRepository.get().get()?.items?.get(event.id)
            val ad = item?.advert
            if (item != null && ad != null) {
                val adChoice = ad.adChoise
                if (adChoice != null && adChoice.options.isNotEmpty()) {
                    postEvent(
                        FeedServiceEvent.AdActionsActionSheet(adChoice.options) {
                            acceptPopularCategoryAdOption(item, it)
                        },
                    )
                }
            }
        } else if (event is PopularCategoryUIEvent.AdOptionClick) {
            val option = event.option
            val item = event.item

            handleAdOption(option)
            if (option.shouldCloseAd) {
                dataChangeObserver.onNext(DataChange.PopularCategoryAdClose(item.id))
            }
        } else if (event is PopularCategoryUIEvent.CategoryShow) {
            val item = popularCategoryRepository.get().get()?.items?.get(event.id)
            if (item != null && item.advert != null) {
                feedAnalyticsFactory.popularCategoriesFeedAnalytics().showCategoryAdItemWidget(item.slug)
            }
        }
    }

    // doOnEvent runs on both success and error, so a refresh is requested whether or not the
    // removal succeeds.
    private fun removeCarousel(item: CarouselMeta) {
        feedAnalyticsFactory.carouselAnalytics().carouselClose(item.getAnalyticsJSON(false))
        disposables[
            "remove_carousel"
        ] = carouselRepository.remove(item)
            .doOnEvent {
                dataChangeObserver.onNext(DataChange.Refresh())
            }
            .subscribe()
    }

    // With an id, the category is loaded on the work scheduler. Without one, an empty Optional is
    // used, so StartCategoryList gets null. Load errors go to onError.
    private fun navigateToCategory(categoryId: String?) {
        val source: Single<Optional<Category>>
        if (categoryId != null) {
            source = categoryInteractor.getById(categoryId)
                .map { category -> Optional(category) }
                .subscribeOn(schedulersFactory.work)
        } else {
            source = Single.just(Optional<Category>(null))
        }
        disposables["key_navigate_to_category"] = source
            .observeOn(mainScheduler)
            .subscribe(
                { category -> postEvent(YRouteEvent.StartCategoryList(category.get())) },
                errorConsumer,
            )
    }

    // The option's pixel URL is sent first, if there is one. The handler is then given a callback
    // that opens the option's click link, when present.
    private fun handleAdOption(option: RbAdvertisement.Option) {
        option.url?.let { pixelEngine.sendPixel(it) }
        adChoiceOptionHandler.get().handle(option) {
            option.clickLink?.let { url ->
                postEvent(YRouteEvent.OpenUrl(url))
            }
        }
    }

    // Wraps the chosen option as an AdOptionClick and feeds it back through accept.
    private fun acceptPopularCategoryAdOption(
        item: FeedPopularCategoryCarouselModel.ItemModel,
        it: RbAdvertisement.Option,
    ) {
        accept(PopularCategoryUIEvent.AdOptionClick(option = it, item = item))
    }

    // Builds the action from the item's JSON with master carousel analytics, then posts it on the
    // main scheduler. Failures are only logged.
    private fun onCarouselServiceMasterItemClick(event: FeedUiEvent.CarouselServiceMasterItemClick) {
        val analyticsJson = event.carouselMeta.getAnalyticsJSON(
            false,
            SourceScreen.MASTER_CAROUSEL,
        )
        disposables += itemActionBuilder.get().getAction(
            jsonAction = event.item.action,
            analyticsJson = analyticsJson,
            source = Source(Source.Screen.MASTER_CAROUSEL),
        )
            .subscribeOn(workScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { action -> postEvent(YRouteEvent.Action(action)) },
                { e -> Timber.e(e) },
            )
    }

    // Same flow as the master carousel click, but with the store sellers source and analytics
    // screen.
    private fun onStoreCarouselItemClick(event: StoreCarouselUiEvent.ItemClick) {
        val analyticsJson = event.carouselMeta.getAnalyticsJSON(
            false,
            SourceScreen.STORE_SELLERS_CAROUSEL,
        )
        disposables += itemActionBuilder.get().getAction(
            jsonAction = event.item.action,
            analyticsJson = analyticsJson,
            source = Source(Source.Screen.STORE_SELLERS_CAROUSEL),
        )
            .subscribeOn(workScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { action -> postEvent(YRouteEvent.Action(action)) },
                { e -> Timber.e(e) },
            )
    }

    // The cast requires event to be a BundleAdChoiceClick. The only caller, the ad choice branch
    // in handleEvent, passes one.
    private fun acceptBundleAdOption(
        event: UIEvent,
        it: RbAdvertisement.Option,
    ) {
        return accept(
            BundleUIEvent.BundleAdOptionClick(
                option = it,
                bundle = (event as BundleUIEvent.BundleAdChoiceClick).bundle,
            ),
        )
    }

    // An empty Optional is ignored. The notifications sheet is shown only when the cached A/B flag
    // enables it, and only then is lastSavedSearch assigned.
    private fun onSearchSaved(optional: Optional<SavedSearch>) {
        val savedSearch = optional.t ?: return
        if (abConfigProvider.provideAbTestConfigCached().tests.savedSearchesNotificationsEnabled) {
            lastSavedSearch = savedSearch
            postEvent(FeedServiceEvent.ShowSavedSearchNotificationsBottomSheet(lastSavedSearch))
        }
    }

    // The preference defaults to true, so the first bind shows the promo. If not forced and
    // already shown, Single.never stops the chain so nothing happens. Otherwise texts are fetched,
    // and on the main scheduler analytics are sent, the flag is cleared and the dialog state is
    // posted. A new call replaces the keyed subscription.
    private fun showServiceRequestPromo(screen: Source.Screen, force: Boolean) {
        disposables["key_need_show_service_request_promo"] = Single.fromCallable {
            sharedPreferences.getBoolean("key_need_show_service_request_promo", true)
        }
            .subscribeOn(schedulersFactory.work)
            .flatMap { needShow ->
                if (!force && !needShow) Single.never<ServiceRequestTexts>()
                else textRepository.getTexts(ServiceRequestTexts::class.java)
            }
            .map { texts ->
                AddProductPromo(
                    title = texts.title,
                    message = texts.description,
                    image = com.selmetec.youla.base.design_resources.R.drawable.pic_service_request_promo_128,
                )
            }
            .observeOn(schedulersFactory.main)
            .doOnSuccess { addProductPromo ->
                val source = Source(screen, null, null)
                serviceRequestAnalytics.get().serviceRequestInviteShowBottomSheet(source)

                // Clearing the flag makes later non-forced calls stop at Single.never.
                sharedPreferences.edit { putBoolean("key_need_show_service_request_promo", false) }

                uiStateProcessor.onNext(FeedState.ShowServiceRequestDialog(addProductPromo))
            }
            .subscribe({ }, { e -> Timber.e(e) })
    }

    // The subcategory slug is checked before the category slug. When neither is set, the fake
    // category is returned, and onFilterOverwriteCategory skips it.
    private fun getParentCategory(it: FilterOverwriteInfo): SingleSource<Category> =
        when {
            it.subcategorySlug != null -> categoryInteractor.getParent(
                Category(slug = it.subcategorySlug),
                true,
            )
            it.categorySlug != null ->
                categoryInteractor.getParent(Category(slug = it.categorySlug), true)
            else -> Single.just(Category.FAKE_INSTANCE)
        }

    // Only a real category is applied. The filter is updated silently with that category in
    // SUGGESTED mode, and the new filter state and app bar title are then pushed here directly.
    private fun onFilterOverwriteCategory(category: Category) {
        if (category.isNotFake()) {
            rxFilterManager.updateCurrentFilterSilently(
                rxFilterManager.getCurrentFilter().copy(
                    category = category,
                    suggestedCategoryMode = SuggestedCategoryMode.SUGGESTED,
                ),
            )
            val currentFilter = rxFilterManager.getCurrentFilter()
            filterStateProcessor.onNext(FeedState.CurrentFilterChanged(currentFilter))
            updateTitleAppBar(currentFilter)
        }
    }

    // Save and remove act as though they came from outside the toolbar. Other actions are ignored.
    private fun onEmptyDummyActionClick(event: EmptyDummyVh.ActionClick) {
        return when (event.action) {
            EmptyDummyItem.Action.SaveSearchAction -> saveSearch(fromToolbar = false)
            EmptyDummyItem.Action.RemoveSearchAction -> removeSavedSearch(fromToolbar = false)
            EmptyDummyItem.Action.GoToSearchAction -> {
                // Reuses the last applied filter with the saved-search-favorites mark cleared, so
                // the opened search is treated as a plain one.
                val filter = lastFilter.get().copy(isFromSavedSearchFavorites = false)

                postEvent(YRouteEvent.Action(SearchFeedAction(filter = filter)))
            }
            else -> return
        }
    }

    // Any result on a page other than 0 goes to uiStateProcessor at once, as does a page-0 result
    // that is neither an error nor empty. A page-0 error or empty result goes to
    // delayedStateProcessor. It appears 100 ms later unless a newer state reaches uiStateProcessor
    // first. For example, a cached empty page 0 followed within 100 ms by real data never shows.
    private fun onFeedResult(feedResult: FeedState.FeedResult<*>) {
        val shouldDisplayCache = page.toInt() == 0
        val toNewProcessor =
            if (!feedResult.isError && !feedResult.isEmpty || !shouldDisplayCache) uiStateProcessor else delayedStateProcessor

        toNewProcessor.onNext(feedResult)
        updateSaveSearchSelected()
    }

    // filter is the incoming filter; it is the one the proxy hands back after applying.
    private fun onFilterApplied(
        filter: Filter,
        it: Filter,
    ) {
        // A forced filter marks the following load as manual.
        if (it.isForceFilter) {
            interactor.onManualLoad()
        }

        // A different incoming filter clears the saved-search state, because the saved id no
        // longer matches the search.
        if (lastFilter.get() != filter) {
            lastFilter.set(filter)
            savedSearchIdHolder.setState(false, null)
        }

        // The filter state and title are published before loading starts.
        filterStateProcessor.onNext(FeedState.CurrentFilterChanged(it))
        updateTitleAppBar(it)

        interactor.loadFirst(it)
    }
}
