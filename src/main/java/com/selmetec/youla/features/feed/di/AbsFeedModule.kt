/*
 * Builds the feed feature's object graph on demand and keeps each built object in the
 * FeedContainer's map, keyed by a Class, so repeated provide calls for one container return the
 * same instance. Providers call one another to wire dependencies. For example, the loading
 * interactor pulls in the data-change processor, which pulls in the items repository, which in
 * turn pulls in the carousel, product, advert, bundle and widget repositories. Caching makes
 * shared pieces such as the page counter and the carousel repository single objects across all
 * their users. No call order is needed, because each provider builds what it lacks when first
 * asked. A provider whose creation reached back to itself would recurse, since an instance is
 * stored only after its create lambda returns.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.favorites.MainFavoriteInteractor
import com.selmetec.youla.features.feed.data.AdvertPlacementRepository
import com.selmetec.youla.features.feed.data.BundlesRepository
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.features.feed.domain.AdTracker
import com.selmetec.youla.features.feed.domain.AllowComposeFeedStrategy
import com.selmetec.youla.features.feed.domain.BundlesRepositoryImpl
import com.selmetec.youla.features.feed.domain.CurrentFilterFeedProviderImpl
import com.selmetec.youla.features.feed.domain.DataChangesProcessor
import com.selmetec.youla.features.feed.domain.EmptyItemFactory
import com.selmetec.youla.features.feed.domain.FeedComposeStrategy
import com.selmetec.youla.features.feed.domain.FeedItemsRepository
import com.selmetec.youla.features.feed.domain.GQFeedComposeStrategy
import com.selmetec.youla.features.feed.domain.GQLoadingInteractor
import com.selmetec.youla.features.feed.domain.HomeProductClickInteractor
import com.selmetec.youla.features.feed.domain.SavedSearchIdHolder
import com.selmetec.youla.features.feed.domain.analytics.SearchIdProvider
import com.selmetec.youla.features.feed.domain.isMain
import com.selmetec.youla.features.feed.domain.mapper.FeedCarouselMapper
import com.selmetec.youla.features.feed.domain.mapper.FeedFilterMapper
import com.selmetec.youla.feed.location.presentation.FeedLocationViewModelDelegate
import com.selmetec.youla.feed.product.BadgeFromFeedProductMapperImpl
import com.selmetec.youla.feed.product.FavoriteFromFeedProductMapperImpl
import com.selmetec.youla.feed.product.FeedProductCompositeMapperImpl
import com.selmetec.youla.feed.product.FeedProductItemsInteractorImpl
import com.selmetec.youla.feed.product.FeedProductItemsRepositoryImpl
import com.selmetec.youla.feed.product.MetaFromFeedProductMapperImpl
import com.selmetec.youla.feed.product.ProductTileFromFeedProductMapper
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FeedProductCompositeMapper
import com.selmetec.youla.feed.product.api.FeedProductItemsInteractor
import com.selmetec.youla.feed.product.api.FeedProductItemsRepository
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.feed.relevantwidget.domain.RelevantWidgetRepository
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker
import java.util.concurrent.atomic.AtomicInteger

/**
 * Provider calls inside the lambdas go through the overridable IFeedModule methods, so a subclass
 * that overrides one provider also changes what every dependent built here receives.
 */
abstract class AbsFeedModule : IFeedModule {
    /**
     * Fixed for every container; its only use is as the argument to AllowComposeFeedStrategy.
     */
    private val composeLimit: Int = 2

    // Returns the instance cached in the container's map under [key], creating and caching it on first use.
    private inline fun <T : Any> FeedContainer.computeIfAbsent(key: Class<T>, create: () -> T): T {
        // Reads and writes the container's shared map directly, so entries added here are visible
        // to every other provider on the same container.
        val cache = map
        var instance = cache[key]
        if (instance == null) {
            // create runs before the put, so any providers it calls store their own entries first;
            // a failing create leaves no entry and the next call tries again.
            instance = create()
            cache[key] = instance
        }
        // The runtime cast raises ClassCastException if the map holds, under this key, something
        // that is not a T.
        return key.cast(instance)
    }

    /**
     * keyConfig is read as a plain property, while the ad manager factory comes through get() at
     * creation time.
     */
    override fun provideAdvertPlacementRepository(container: FeedContainer): AdvertPlacementRepository =
        container.computeIfAbsent(AdvertPlacementRepository::class.java) {
            AdvertPlacementRepository(
                config = container.keyConfig,
                nativeAdManagerFactory = container.nativeAdManagerFactory.get()
            )
        }

    override fun provideCarouselRepository(container: FeedContainer): CarouselRepository =
        container.computeIfAbsent(CarouselRepository::class.java) {
            CarouselRepository(
                service = container.carouselService.get(),
                favoritesService = container.favoritesService.get(),
                subscriptionService = container.subscriptionService.get(),
                yExecutors = container.yExecutors.get(),
                favoriteListRemapper = container.favoriteListRemapper.get(),
                subscriptionListRemapper = container.subscriptionListRemapper.get(),
                viewedProductRepository = container.viewedProductRepository.get()
            )
        }

    /**
     * Most collaborators come from other providers, so this repository shares its carousel,
     * product items, advert placement, bundles, widget and saved-search instances with everything
     * else built for the container.
     */
    override fun provideFeedItemsRepository(container: FeedContainer): FeedItemsRepository =
        container.computeIfAbsent(FeedItemsRepository::class.java) {
            FeedItemsRepository(
                config = container.keyConfig,
                pixelEngine = container.pixelEngine.get(),
                feedCarouselMapper = provideFeedCarouselMapper(container),
                carouselRepository = provideCarouselRepository(container),
                productItemsRepository = provideFeedProductItemsRepository(container),
                advertPlacementRepository = provideAdvertPlacementRepository(container),
                feedLocationItemRepository = container.feedLocationItemRepository.get(),
                bundlesRepository = provideBundlesRepository(container),
                relevantWidgetRepository = provideRelevantWidgetRepository(container),
                popularCategoryRepository = container.popularCategoryRepository.get(),
                nativeAdManagerFactory = container.nativeAdManagerFactory.get(),
                promotedIdsMapHolder = container.promotedIdsMapHolder.get(),
                offsetMapHolder = container.offsetMapHolder.get(),
                searchIdHolder = container.searchIdHolder.get(),
                suggestedCategoriesHolder = provideSuggestedCategoriesHolder(container),
                savedSearchIdHolder = provideSavedSearchIdHolder(container),
                gqlTracker = container.gqlTracker.get(),
                emptyItemFactory = createEmptyItemFactory(container),
                bundlesItemAdapterItemMapper = container.bundlesItemAdapterItemMapper,
                feedPopularCategoryGqMapper = container.feedPopularCategoryGqMapper,
                itemFactory = container.yAdapterItemFactory.get(),
                abConfigProvider = container.abConfigProvider.get()
            )
        }

    /**
     * Starts at 0 and is shared by DataChangesProcessor as pageNumber and by GQLoadingInteractor
     * as feedPageHolder, so both read and update one counter. Because the key is AtomicInteger
     * itself, any other AtomicInteger cached in this map under that class would be this same
     * object.
     */
    override fun providePage(container: FeedContainer): AtomicInteger =
        container.computeIfAbsent(AtomicInteger::class.java) {
            AtomicInteger(0)
        }

    override fun provideAdTracker(container: FeedContainer): AdTracker =
        container.computeIfAbsent(AdTracker::class.java) {
            AdTracker(
                performanceManager = container.perfMan.get()
            )
        }

    override fun provideAllowComposeStrategy(container: FeedContainer): AllowComposeFeedStrategy =
        container.computeIfAbsent(AllowComposeFeedStrategy::class.java) {
            // The strategy gets the class-level composeLimit rather than a per-container value.
            AllowComposeFeedStrategy(composeLimit)
        }

    override fun provideBundlesRepository(container: FeedContainer): BundlesRepository =
        container.computeIfAbsent(BundlesRepositoryImpl::class.java) {
            BundlesRepositoryImpl()
        }

    override fun provideFeedCarouselMapper(container: FeedContainer): FeedCarouselMapper =
        container.computeIfAbsent(FeedCarouselMapper::class.java) {
            FeedCarouselMapper(
                vhSettings = container.carouselVhSettings,
                productTileMapper = provideProductTileFromFeedProductMapper(container),
                viewedProductChecker = provideViewedProductChecker(container),
                resourceProvider = container.resourceProvider.get()
            )
        }

    /**
     * Building this processor also builds the page counter, both compose strategies and the feed
     * items repository if they are not yet cached.
     */
    override fun provideDataChangeProcessor(container: FeedContainer): DataChangesProcessor =
        container.computeIfAbsent(DataChangesProcessor::class.java) {
            DataChangesProcessor(
                keyConfig = container.keyConfig,
                pageNumber = providePage(container),
                feedComposeStrategy = provideFeedComposeStrategy(container),
                composeStr = provideAllowComposeStrategy(container),
                itemFactory = container.yAdapterItemFactory.get(),
                schedulersFactory = container.schedulersFactory.get(),
                gqlTracker = container.gqlTracker.get(),
                nativeAdManagerFactory = container.nativeAdManagerFactory.get(),
                feedItemsRepository = provideFeedItemsRepository(container)
            )
        }

    /**
     * The block body behaves the same as the expression-bodied providers: one instance per
     * container.
     */
    override fun provideFavoriteClickInteractor(container: FeedContainer): MainFavoriteInteractor {
        return container.computeIfAbsent(MainFavoriteInteractor::class.java) {
            MainFavoriteInteractor(
                favoriteService = container.favoritesService.get(),
                analyticsFactory = container.analyticsFactory.get()
            )
        }
    }

    override fun provideFavoriteFromFeedProductMapper(container: FeedContainer): FavoriteFromFeedProductMapper =
        container.computeIfAbsent(FavoriteFromFeedProductMapperImpl::class.java) {
            FavoriteFromFeedProductMapperImpl(
                currentUserInfoProvider = container.currentUserInfoProvider.get(),
                favoritesService = container.favoritesService.get(),
                vhSettings = container.carouselVhSettings,
                formatter = container.formatter.get()
            )
        }

    /**
     * The declared FeedComposeStrategy is always served as a GQFeedComposeStrategy, cached under
     * that concrete class.
     */
    override fun provideFeedComposeStrategy(container: FeedContainer): FeedComposeStrategy =
        container.computeIfAbsent(GQFeedComposeStrategy::class.java) {
            GQFeedComposeStrategy()
        }

    /**
     * feedLocationItemRepository is passed without get(), unlike the other container values, so
     * the delegate receives the holder itself rather than an instance resolved now.
     */
    override fun provideFeedLocationDelegate(container: FeedContainer): FeedLocationViewModelDelegate =
        container.computeIfAbsent(FeedLocationViewModelDelegate::class.java) {
            FeedLocationViewModelDelegate(
                feedLocationRepositoryProvider = container.feedLocationItemRepository,
                filtersAnalytics = container.fastFiltersAnalytics,
                resourceProvider = container.resourceProvider.get(),
                isFilterable = !container.keyConfig.isMain,
                rxFilterManager = container.rxFilterManager.get(),
                fastFiltersItemGenerator = container.fastFiltersItemGenerator
            )
        }

    /**
     * Shares the cached FeedProductItemsRepositoryImpl with FeedItemsRepository, so both work
     * against one product items store.
     */
    override fun provideFeedProductItemsInteractor(container: FeedContainer): FeedProductItemsInteractor =
        container.computeIfAbsent(FeedProductItemsInteractorImpl::class.java) {
            FeedProductItemsInteractorImpl(
                productItemsRepository = provideFeedProductItemsRepository(container),
                viewedProductRepository = container.viewedProductRepository.get(),
                favoriteListRemapper = container.favoriteListRemapper.get(),
                favoritesService = container.favoritesService.get(),
                schedulersFactory = container.schedulersFactory.get()
            )
        }

    override fun provideFeedProductItemsRepository(container: FeedContainer): FeedProductItemsRepository =
        container.computeIfAbsent(FeedProductItemsRepositoryImpl::class.java) {
            FeedProductItemsRepositoryImpl(provideFeedProductMapper(container))
        }

    /**
     * The composite mapper uses feedVhSettings, while the carousel and tile mappers use
     * carouselVhSettings.
     */
    override fun provideFeedProductMapper(container: FeedContainer): FeedProductCompositeMapper =
        container.computeIfAbsent(FeedProductCompositeMapperImpl::class.java) {
            FeedProductCompositeMapperImpl(
                vhSettings = container.feedVhSettings,
                typeFormatter = container.formatter.get(),
                currentUserInfoProvider = container.currentUserInfoProvider.get(),
                favoritesService = container.favoritesService.get(),
                currentFilterFeedProvider = CurrentFilterFeedProviderImpl(
                    container.rxFilterManager.get(),
                    container.keyConfig
                ),
                viewedProductChecker = provideViewedProductChecker(container),
                resourceProvider = container.resourceProvider.get()
            )
        }

    override fun provideFilterMapper(container: FeedContainer): FeedFilterMapper =
        container.computeIfAbsent(FeedFilterMapper::class.java) {
            FeedFilterMapper(
                config = container.keyConfig,
                promotedIdsMapHolder = container.promotedIdsMapHolder.get(),
                myTargetParamsProvider = container.myTargetParamsProvider.get(),
                currentUserInfoProvider = container.currentUserInfoProvider.get(),
                abConfigProvider = container.abConfigProvider.get(),
                emojiRemover = container.emojiRemover.get()
            )
        }

    /**
     * Wiring order inside the constructor call matters only through caching.
     * provideDataChangeProcessor runs first, so the processor and the items repository already
     * exist when provideFeedItemsRepository is called a few lines later, and that call returns the
     * same repository.
     */
    override fun provideLoadingInteractor(container: FeedContainer): LoadingInteractor =
        container.computeIfAbsent(GQLoadingInteractor::class.java) {
            GQLoadingInteractor(
                feedPageHolder = providePage(container),
                productLoadingSubscriber = provideDataChangeProcessor(container).dataChangeObserver,
                loadingLock = container.keyConfig.loadingLock,
                executors = container.yExecutors.get(),
                config = container.keyConfig,
                filterMapper = provideFilterMapper(container),
                performanceManager = container.perfMan.get(),
                feedLoadingTracker = container.flT.get(),
                adTracker = provideAdTracker(container),
                feedApi = container.feedApi.get(),
                feedItemsRepository = provideFeedItemsRepository(container),
                settingsProvider = container.settingsProvider.get(),
                pageLoadedAnalytics = container.pageLoadedAnalytics.get(),
                bundleAnalytics = container.bundleAnalytics.get(),
                gqlTracker = container.gqlTracker.get(),
            )
        }

    /**
     * Shares the cached CarouselRepository with FeedItemsRepository, and takes offset and
     * search-id holders straight from the container.
     */
    override fun provideProductClickInteractor(container: FeedContainer): HomeProductClickInteractor =
        container.computeIfAbsent(HomeProductClickInteractor::class.java) {
            HomeProductClickInteractor(
                rxFilterManager = container.rxFilterManager.get(),
                offsetMapHolder = container.offsetMapHolder.get(),
                searchIdHolder = container.searchIdHolder.get(),
                carouselRepository = provideCarouselRepository(container),
                filterParamsMapper = container.filterParamsMapper.get(),
                analyticsFactory = container.analyticsFactory.get(),
                resourceProvider = container.resourceProvider.get()
            )
        }

    /**
     * Declared with the generic mapper interface but cached under the concrete tile mapper class.
     */
    override fun provideProductTileFromFeedProductMapper(container: FeedContainer):
            ProductFromFeedProductMapper<ProductTileItem> =
        container.computeIfAbsent(ProductTileFromFeedProductMapper::class.java) {
            ProductTileFromFeedProductMapper(
                typeFormatter = container.formatter.get(),
                rp = container.resourceProvider.get(),
                vhSettings = container.carouselVhSettings,
                favMapper = provideFavoriteFromFeedProductMapper(container),
                badgeMapper = provideBadgeFromFeedProductMapper(),
                metaMapper = provideMetaFromFeedProductMapper()
            )
        }

    /**
     * No constructor arguments; the cache makes it one widget repository per container, shared
     * with FeedItemsRepository.
     */
    override fun provideRelevantWidgetRepository(container: FeedContainer): RelevantWidgetRepository =
        container.computeIfAbsent(RelevantWidgetRepository::class.java) {
            RelevantWidgetRepository()
        }

    /**
     * One holder per container, shared by FeedItemsRepository and EmptyItemFactory.
     */
    override fun provideSavedSearchIdHolder(container: FeedContainer): SavedSearchIdHolder =
        container.computeIfAbsent(SavedSearchIdHolder::class.java) {
            SavedSearchIdHolder(
                savedSearchesRepository = container.savedSearchRepository.get(),
            )
        }

    /**
     * Always null in this class, so callers of the nullable return must handle the absent provider
     * unless a subclass overrides it.
     */
    override fun provideSearchIdProvider(container: FeedContainer): SearchIdProvider? = null

    override fun provideViewedProductChecker(container: FeedContainer): ViewedProductChecker =
        container.computeIfAbsent(ViewedProductChecker::class.java) {
            ViewedProductChecker(
                isViewed = container.viewedProductCheckInteractor.get()::isViewed
            )
        }

    /**
     * Not cached: each call returns a new instance, so the tile mapper built once per container is
     * the only holder of one from this path.
     */
    override fun provideBadgeFromFeedProductMapper(): BadgeFromFeedProductMapper =
        BadgeFromFeedProductMapperImpl()

    override fun provideMetaFromFeedProductMapper(): MetaFromFeedProductMapper =
        MetaFromFeedProductMapperImpl()

    /**
     * Private and uncached, used only while building FeedItemsRepository. Its saved-search holder
     * comes from the cache, so it is the same object that repository gets.
     */
    private fun createEmptyItemFactory(
        container: FeedContainer,
    ): EmptyItemFactory = EmptyItemFactory(
        keyConfig = container.keyConfig,
        itemFactory = container.yAdapterItemFactory.get(),
        rxFilterManager = container.rxFilterManager.get(),
        savedSearchIdHolder = provideSavedSearchIdHolder(container)
    )
}
