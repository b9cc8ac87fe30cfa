/*
 * Builds and caches the object graph behind a feed screen, storing each product in the container's
 * map on first request. Providers call one another, so a request for the loading interactor first
 * builds the page counter, the flowable provider, the composite mapper with its repositories, and
 * the feed interactor, in dependency order. Later requests return the cached instances. Shared
 * collaborators, such as the carousel repository and the page counter, are therefore single
 * objects used by every consumer in the same container. Subclasses can replace any open provider.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.core_item.interactor.FavoriteInteractor
import com.selmetec.youla.feed.GQLoadingInteractor
import com.selmetec.youla.feed.contract.BundlesRepository
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.FeedComposeStrategy
import com.selmetec.youla.features.feed.domain.AllowComposeFeedStrategy
import com.selmetec.youla.feed.impl.BundlesRepositoryImpl
import com.selmetec.youla.feed.impl.DataChangeFlowableProvider
import com.selmetec.youla.feed.impl.DataChangesPublisher
import com.selmetec.youla.feed.impl.FeedInteractor
import com.selmetec.youla.feed.impl.FeedItemsRepository
import com.selmetec.youla.feed.impl.GQFeedComposeStrategy
import com.selmetec.youla.feed.impl.HeaderRepository
import com.selmetec.youla.feed.mapper.AdvertPlacementRepository
import com.selmetec.youla.feed.mapper.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.mapper.FeedCarouselMapper
import com.selmetec.youla.feed.mapper.FeedCompositeMapper
import com.selmetec.youla.feed.mapper.FeedFilterMapper
import com.selmetec.youla.feed.mapper.ProductTileFromFeedProductMapper
import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor
import com.selmetec.youla.interactor.product.HomeProductClickInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.performance.AdTracker
import com.selmetec.youla.features.feed.data.CarouselRepository

import java.util.concurrent.atomic.AtomicInteger

// Every provided instance is created once per container and cached in its map, keyed by class.
abstract class AbsFeedModule : IFeedModule {

    /**
     * Fixed for every container this module serves and passed only as the second constructor
     * argument of AllowComposeFeedStrategy.
     */
    private val backgroundUpdatesNum = 2

    /**
     * The performance manager is resolved from the container only when this tracker is first
     * built, so later requests get the same tracker bound to that manager.
     */
    override fun provideAdTracker(fc: FeedContainer): AdTracker {
        return fc.map.getOrPut(AdTracker::class.java) {
            AdTracker(fc.perfMan.get())
        } as AdTracker
    }

    /**
     * Declared open rather than override, so it is a member of this class and not of IFeedModule.
     * Subclasses may substitute the repository that FeedCompositeMapper receives.
     */
    open fun provideAdvertPlacementRepository(fc: FeedContainer): AdvertPlacementRepository {
        return fc.map.getOrPut(AdvertPlacementRepository::class.java) {
            AdvertPlacementRepository()
        } as AdvertPlacementRepository
    }

    /**
     * The visibility flag is read from keyConfig once, at first construction. A later change to
     * isScreenVisibleOnInit does not reach the cached strategy.
     */
    override fun provideAllowComposeStrategy(fc: FeedContainer): AllowComposeFeedStrategy {
        return fc.map.getOrPut(AllowComposeFeedStrategy::class.java) {
            AllowComposeFeedStrategy(fc.keyConfig.isScreenVisibleOnInit, backgroundUpdatesNum)
        } as AllowComposeFeedStrategy
    }

    override fun provideBackgroundUpdateManager(fc: FeedContainer): BackgroundUpdateManager {
        return fc.map.getOrPut(BackgroundUpdateManager::class.java) {
            BackgroundUpdateManager()
        } as BackgroundUpdateManager
    }

    /**
     * The cache key, the constructed type and the cast target are all BundlesRepositoryImpl. An
     * override that builds another BundlesRepository type must change all three together, or the
     * cast fails.
     */
    open fun provideBundlesRepository(fc: FeedContainer): BundlesRepository {
        return fc.map.getOrPut(BundlesRepositoryImpl::class.java) {
            BundlesRepositoryImpl()
        } as BundlesRepositoryImpl
    }

    /**
     * One instance is shared by FeedCompositeMapper, FeedItemsRepository, GQLoadingInteractor and
     * HomeProductClickInteractor, so carousel state seen by one is seen by all.
     */
    override fun provideCarouselRepository(fc: FeedContainer): CarouselRepository {
        return fc.map.getOrPut(CarouselRepository::class.java) {
            CarouselRepository(
                    fc.carouselService.get(),
                    fc.favoritesService.get(),
                    fc.subscriptionService.get(),
                    fc.yExecutors.get(),
                    fc.favoriteListRemapper.get(),
                    fc.subscriptionListRemapper.get()
            )
        } as CarouselRepository
    }

    /**
     * Nested providers run inside this getOrPut lambda before the publisher is stored. None of
     * them may request the publisher back, or construction would recurse without end. It receives
     * the observerList of the same DataChangeFlowableProvider instance that other consumers get.
     */
    override fun provideDataChangePublisher(fc: FeedContainer): DataChangesPublisher {
        return fc.map.getOrPut(DataChangesPublisher::class.java) {
            DataChangesPublisher(
                    fc.keyConfig,
                    providePage(fc),
                    provideFeedComposeStrategy(fc),
                    fc.contentResolver.get(),
                    provideFlowableProvider(fc).observerList,
                    provideAllowComposeStrategy(fc),
                    fc.rxFilterManager.get(),
                    fc.yAdapterItemFactory.get(),
                    fc.schedulersFactory.get(),
                    fc.gqlTracker.get()
            )
        } as DataChangesPublisher
    }

    /**
     * The declared return type is FavoriteInteractor, but the cache key and cast are
     * HomeFavoriteInteractor. A second lookup therefore finds the entry only under that concrete
     * class.
     */
    override fun provideFavoriteClickInteractor(fc: FeedContainer): FavoriteInteractor {
        return fc.map.getOrPut(HomeFavoriteInteractor::class.java) {
            HomeFavoriteInteractor(
                    fc.favoritesService.get(),
                    fc.analyticsFactory.get()
            )
        } as HomeFavoriteInteractor
    }

    /**
     * This is the innermost link of the chain feed carousel mapper → product tile mapper →
     * favorite mapper. Each one is cached, so overriding it here changes what both outer mappers
     * use.
     */
    open fun provideFavoriteFromFeedProductMapper(fc: FeedContainer): FavoriteFromFeedProductMapper {
        return fc.map.getOrPut(FavoriteFromFeedProductMapper::class.java) {
            FavoriteFromFeedProductMapper(
                    fc.myUserInfoProvider.get(),
                    fc.favoritesService.get(),
                    fc.carouselVhSettings,
                    fc.formatter.get()
            )
        } as FavoriteFromFeedProductMapper
    }

    /**
     * Building this mapper also triggers construction of the product tile mapper and, through it,
     * the favorite mapper if they are not yet cached.
     */
    open fun provideFeedCarouselMapper(fc: FeedContainer): FeedCarouselMapper {
        return fc.map.getOrPut(FeedCarouselMapper::class.java) {
            FeedCarouselMapper(
                    fc.carouselVhSettings,
                    provideProductTileFromFeedProductMapper(fc),
                    fc.resourceProvider.get()
            )
        } as FeedCarouselMapper
    }

    /**
     * Keyed by GQFeedComposeStrategy even though the return type is the FeedComposeStrategy
     * interface. provideFeedListProxy is invoked only on the first call.
     */
    open fun provideFeedComposeStrategy(fc: FeedContainer): FeedComposeStrategy {
        return fc.map.getOrPut(GQFeedComposeStrategy::class.java) {
            GQFeedComposeStrategy(
                    fc.keyConfig,
                    fc.nativeAdManagerFactory.get(),
                    provideFeedListProxy(fc)
            )
        } as GQFeedComposeStrategy
    }

    /**
     * Requesting this mapper builds the header, bundles, advert placement and carousel
     * repositories. It gets the same header and bundles instances that FeedItemsRepository
     * receives.
     */
    override fun provideFeedCompositeMapper(fc: FeedContainer): CursorMapper<AdapterItem> {
        return fc.map.getOrPut(FeedCompositeMapper::class.java) {
            FeedCompositeMapper(
                    fc.rxFilterManager.get(),
                    fc.resourceProvider.get(),
                    fc.formatter.get(),
                    fc.favoritesService.get(),
                    fc.yAccountManager.get(),
                    fc.keyConfig,
                    fc.feedVhSettings,
                    provideHeaderRepository(fc),
                    provideBundlesRepository(fc),
                    provideAdvertPlacementRepository(fc),
                    provideCarouselRepository(fc),
                    fc.yAdapterItemFactory.get()
            )
        } as FeedCompositeMapper
    }

    /**
     * Wraps the cached FeedItemsRepository. A subclass that overrides either provider still shares
     * a single repository instance through the map.
     */
    open fun provideFeedInteractor(fc: FeedContainer): FeedInteractor {
        return fc.map.getOrPut(FeedInteractor::class.java) {
            FeedInteractor(
                    provideFeedItemsRepository(fc)
            )
        } as FeedInteractor
    }

    /**
     * This is the widest constructor in the module. Every container dependency listed is resolved
     * once, the first time any provider needs the items repository.
     */
    open fun provideFeedItemsRepository(fc: FeedContainer): FeedItemsRepository {
        return fc.map.getOrPut(FeedItemsRepository::class.java) {
            FeedItemsRepository(
                    fc.keyConfig,
                    fc.pixelEngine.get(),
                    fc.contentResolver.get(),
                    provideFeedCarouselMapper(fc),
                    provideCarouselRepository(fc),
                    provideHeaderRepository(fc),
                    provideBundlesRepository(fc),
                    fc.storiesRepository.get(),
                    fc.nativeAdManagerFactory.get(),
                    fc.promotedIdsMapHolder.get(),
                    fc.offsetMapHolder.get(),
                    fc.searchIdHolder.get(),
                    fc.yExecutors.get(),
                    fc.gqlTracker.get(),
                    fc.errorReportHolder
            )
        } as FeedItemsRepository
    }

    /**
     * Consumed only by GQLoadingInteractor here. It reads promotedIdsMapHolder, the same holder
     * FeedItemsRepository receives.
     */
    open fun provideFilterMapper(fc: FeedContainer): FeedFilterMapper {
        return fc.map.getOrPut(FeedFilterMapper::class.java) {
            FeedFilterMapper(
                    fc.keyConfig,
                    fc.promotedIdsMapHolder.get(),
                    fc.myTargetParamsProvider.get(),
                    fc.emojiRemover.get()
            )
        } as FeedFilterMapper
    }

    /**
     * The composite mapper is obtained through fc.module, not this. If the container holds a
     * different module, that module's mapper is used, while the flowable provider itself is cached
     * by this module's key.
     */
    override fun provideFlowableProvider(fc: FeedContainer): DataChangeFlowableProvider {
        return fc.map.getOrPut(DataChangeFlowableProvider::class.java) {
            DataChangeFlowableProvider(
                    fc.nativeAdManagerFactory.get(),
                    fc.module.provideFeedCompositeMapper(fc),
                    fc.contentResolver.get(),
                    fc.keyConfig,
                    fc.yExecutors.get()
            )
        } as DataChangeFlowableProvider
    }

    open fun provideHeaderRepository(fc: FeedContainer): HeaderRepository {
        return fc.map.getOrPut(HeaderRepository::class.java) {
            HeaderRepository()
        } as HeaderRepository
    }

    /**
     * Nothing is cached for this entry, so every call returns null and callers must handle the
     * absent provider.
     */
    override fun provideSearchIdProvider(fc: FeedContainer): SearchIdProvider? = null

    /**
     * productLoading is taken from the shared flowable provider. The page counter is the same
     * AtomicInteger given to DataChangesPublisher, so both observe and change one page value.
     */
    override fun provideLoadingInteractor(fc: FeedContainer): LoadingInteractor {
        return fc.map.getOrPut(GQLoadingInteractor::class.java) {
            GQLoadingInteractor(
                    providePage(fc),
                    provideFlowableProvider(fc).productLoading,
                    fc.keyConfig.loadingLock,
                    fc.yExecutors.get(),
                    fc.keyConfig,
                    provideFilterMapper(fc),
                    fc.loadTimeHolder.get(),
                    fc.perfMan.get(),
                    fc.flT.get(),
                    provideAdTracker(fc),
                    fc.feedApi.get(),
                    provideFeedInteractor(fc),
                    provideCarouselRepository(fc),
                    fc.settingsProvider.get(),
                    fc.searchAnalytics.get(),
                    fc.gqlTracker.get()
            )
        } as GQLoadingInteractor
    }

    /**
     * The key is the AtomicInteger class itself, so each container holds exactly one such counter.
     * Every caller of this provider shares it, starting at 0.
     */
    override fun providePage(fc: FeedContainer): AtomicInteger {
        return fc.map.getOrPut(AtomicInteger::class.java) {
            AtomicInteger(0)
        } as AtomicInteger
    }

    /**
     * Shares offsetMapHolder, searchIdHolder and loadTimeHolder with the loading and feed-items
     * paths, because each is resolved from the same container fields.
     */
    override fun provideProductClickInteractor(fc: FeedContainer): HomeProductClickInteractor {
        return fc.map.getOrPut(HomeProductClickInteractor::class.java) {
            HomeProductClickInteractor(
                    fc.rxFilterManager.get(),
                    fc.offsetMapHolder.get(),
                    fc.searchIdHolder.get(),
                    fc.loadTimeHolder.get(),
                    provideCarouselRepository(fc),
                    fc.filterParamsMapper.get(),
                    fc.analyticsFactory.get()
            )
        } as HomeProductClickInteractor
    }

    /**
     * Requires the favorite mapper first. Because both are cached, this tile mapper and
     * FeedCarouselMapper end up holding one shared favorite mapper.
     */
    open fun provideProductTileFromFeedProductMapper(fc: FeedContainer): ProductTileFromFeedProductMapper {
        return fc.map.getOrPut(ProductTileFromFeedProductMapper::class.java) {
            ProductTileFromFeedProductMapper(
                    fc.formatter.get(),
                    fc.resourceProvider.get(),
                    fc.carouselVhSettings,
                    provideFavoriteFromFeedProductMapper(fc)
            )
        } as ProductTileFromFeedProductMapper
    }
}
