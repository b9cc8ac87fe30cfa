/*
 * Builds and wires the feed's object graph from injected dependencies, then exposes the pieces
 * through FeedDIContainer. A mapper feeds DataChangeFlowableProvider, and its flowables are shared
 * two ways: LoadingInteractor receives the product-error and refresh streams, while
 * DataChangesPublisher takes all six and produces the feed result stream handed to the screen. The
 * feedPage counter and the AllowComposeFeedStrategy instance are shared between loading,
 * publishing and the getters, so every holder sees the same page and compose state. Property
 * initializers run top to bottom, so each component must stay declared after everything it takes.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.LoadingInteractor
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.feed.contract.FeedDIContainer
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.ProductRepository
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.feed.mapper.FeedCompositeMapper
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.filters.RxFilterManager
import com.selmetec.youla.interactor.favorite.FavoriteClickInteractor
import com.selmetec.youla.interactor.product.HomeProductClickInteractor
import com.selmetec.youla.interactor.subscriptions.SubscribeInteractor
import com.selmetec.youla.interactor.user.LoadUserInteractor
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.performance.AdTracker
import com.selmetec.youla.performance.FeedLoadingTracker
import com.selmetec.youla.performance.PerformanceManager
import com.selmetec.youla.performance.SFullTracker
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.services.ChatService
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.YExecutors

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.atomic.AtomicInteger

import org.reactivestreams.Subscriber

class FeedDIContainerImpl(
    private val feedPage: AtomicInteger,
    override val nativeAdManagerFactory: NativeAdManagerFactory,
    private val userService: UserService,
    override val keyConfig: KeyConfig,
    private val yRequestManager: YRequestManager,
    private val yTracker: YTracker,
    private val yExecutors: YExecutors,
    private val filterManager: RxFilterManager,
    private val typeFormatter: Formatter,
    private val costFormatter: CostFormatter,
    private val favoritesService: FavoritesService,
    override val accountManager: YAccountManager,
    private val feedListProxy: FeedListProxy,
    override val searchIdHolder: SearchIdHolder,
    private val feedController: FeedAbController,
    private val itemFactory: YAdapterItemFactory,
    private val offsetMapHolder: OffsetMapHolder,
    private val loadingTimeHolder: LoadingTimeHolder,
    override val carouselRepository: CarouselRepository,
    private val feedIntaractorsContainer: FeedInteractorsContainer,
    private val feedRepositoriesContainer: FeedRepositoriesContainer,
    vhSettings: VhSettings,
    override val performanceManager: PerformanceManager,
    private val feedLoadingTracker: FeedLoadingTracker,
    override val sFullTracker: SFullTracker
) : FeedDIContainer {

    /**
     * Created here rather than injected, so the one tracker instance is both exposed to callers
     * and handed to LoadingInteractor below.
     */
    override val adTracker: AdTracker = AdTracker(performanceManager)

    private val feedCompositeMapper: FeedCompositeMapper = FeedCompositeMapper(
        filterManager,
        feedRepositoriesContainer.resourceProvider,
        typeFormatter,
        costFormatter,
        favoritesService,
        accountManager,
        yRequestManager,
        keyConfig,
        vhSettings
    )

    /**
     * Source of every DataChange flowable below; it takes feedCompositeMapper, so it must be
     * declared after it.
     */
    private val flowableProvider: DataChangeFlowableProvider = DataChangeFlowableProvider(
        nativeAdManagerFactory,
        feedCompositeMapper,
        feedRepositoriesContainer.contentResolver,
        keyConfig,
        yExecutors
    )

    /**
     * Typed as the implementation rather than ProductRepository; it gets the native ad manager for
     * advertSessionKey, the same key feedComposeStrategy asks the factory for.
     */
    override val productRepository: ProductRepositoryImpl = ProductRepositoryImpl(
        keyConfig,
        yRequestManager,
        yTracker.pixelEngine,
        feedRepositoriesContainer.settingsProvider,
        feedRepositoriesContainer.contentResolver,
        nativeAdManagerFactory.getNativeManager(keyConfig.advertSessionKey),
        searchIdHolder,
        offsetMapHolder,
        feedRepositoriesContainer.productDbRepository
    )

    /**
     * Passed to AllowComposeFeedStrategy together with whether the screen is visible at init; how
     * it is used is up to that class.
     */
    private val numUpdates = 2

    private val allowCompose: AllowComposeFeedStrategy = AllowComposeFeedStrategy(
        keyConfig.isScreenVisibleOnInit(),
        numUpdates
    )

    /**
     * Takes the same feedListProxy and feedController as DataChangesPublisher, which receives this
     * strategy as an argument.
     */
    private val feedComposeStrategy: FeedComposeStrategyImpl = FeedComposeStrategyImpl(
        filterManager,
        feedRepositoriesContainer.settingsProvider,
        nativeAdManagerFactory.getNativeManager(keyConfig.advertSessionKey),
        feedListProxy,
        feedRepositoriesContainer.categoryConfigRepository,
        keyConfig,
        carouselRepository,
        feedRepositoriesContainer.resourceProvider,
        feedController
    )

    /**
     * Returns the very instance DataChangesPublisher receives, so callers and the publisher share
     * one strategy state.
     */
    override val allowComposeFeed: AllowComposeFeedStrategy get() = allowCompose

    override fun getChatService(): ChatService = feedRepositoriesContainer.chatService

    /**
     * The same AtomicInteger also goes to LoadingInteractor and DataChangesPublisher, so all of
     * them work on one shared page counter.
     */
    override fun getCurrentPage(): AtomicInteger = feedPage

    /**
     * Each flowable is read from the provider once and reused, so the instance LoadingInteractor
     * gets is the same one placed in observerList.
     */
    private val productsObserver = flowableProvider.productsChange
    private val advertHiddenObserver = flowableProvider.advertHidden
    private val advertObserver = flowableProvider.advertLoad
    override val refreshObserver = flowableProvider.refreshChange
    private val productErrorObserver = flowableProvider.productError
    override val emptyItems = flowableProvider.emptyItems

    /**
     * Receives productErrorObserver and refreshObserver, the same streams listed in observerList,
     * which links loading to the published feed through those streams.
     */
    override val loadingInteractor: LoadingInteractor = LoadingInteractor(
        feedPage,
        feedRepositoriesContainer.categoryConfigRepository,
        productRepository,
        feedRepositoriesContainer.bundlesRepository,
        productErrorObserver,
        refreshObserver,
        keyConfig.loadingLock,
        yExecutors,
        accountManager,
        userService,
        keyConfig,
        carouselRepository,
        feedController,
        loadingTimeHolder,
        performanceManager,
        feedLoadingTracker,
        adTracker
    )

    /**
     * The six sources handed to DataChangesPublisher; advertHiddenObserver is also exposed as a
     * Subscriber further down.
     */
    private val observerList: MutableList<Flowable<out DataChange>> = mutableListOf(
        productsObserver,
        productErrorObserver,
        advertObserver,
        advertHiddenObserver,
        refreshObserver,
        emptyItems
    )

    private val feedChanges: DataChangesPublisher = DataChangesPublisher(
        keyConfig,
        feedRepositoriesContainer.resourceProvider,
        feedPage,
        feedComposeStrategy,
        feedRepositoriesContainer.bundlesRepository,
        feedRepositoriesContainer.contentResolver,
        observerList,
        feedListProxy,
        allowCompose,
        filterManager,
        itemFactory,
        feedController
    )

    /**
     * A getter, so each access reads the publisher's flowable rather than a value captured when
     * the container was built.
     */
    override val feedChangeObservable: Flowable<FeedState.FeedResult<YAdapterItem>> get() = feedChanges.feedChanges

    /**
     * Exposes the same advert-hidden flowable from observerList as a Subscriber, letting outside
     * code push NativeAdvertHidden events into the publisher's input.
     */
    override val advertHiddenSub: Subscriber<DataChange.NativeAdvertHidden> get() = advertHiddenObserver

    override val executors: YExecutors get() = yExecutors

    override val feedAbController: FeedAbController get() = feedController

    override val productClickInteractor: HomeProductClickInteractor get() = feedIntaractorsContainer.productClickInteractor

    override val favoriteInteractor: FavoriteClickInteractor get() = feedIntaractorsContainer.favoriteClickInteractor

    override val userInteractor: LoadUserInteractor get() = feedIntaractorsContainer.loadUserInteractor

    override val subscribeInteractor: SubscribeInteractor get() = feedIntaractorsContainer.subscribeInteractor

    override fun getFeedLoadingTracker(): FeedLoadingTracker = feedLoadingTracker

    /**
     * Only bundlesRepository is cleared; the other components and flowables keep their state.
     */
    override fun clear() {
        feedRepositoriesContainer.bundlesRepository.clear()
    }
}
