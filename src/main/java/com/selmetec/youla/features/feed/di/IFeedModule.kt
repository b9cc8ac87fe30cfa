/*
 * Lists the feed providers a module must offer; nearly all take the FeedContainer, so each feed
 * can resolve or cache its own objects through its container rather than through global bindings.
 * HomeTabModule overrides several of these signatures, caching some in the container map and
 * building others anew.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.favorites.MainFavoriteInteractor
import com.selmetec.youla.features.feed.data.AdvertPlacementRepository
import com.selmetec.youla.features.feed.data.BundlesRepository
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.features.feed.domain.AdTracker
import com.selmetec.youla.features.feed.domain.AllowComposeFeedStrategy
import com.selmetec.youla.features.feed.domain.DataChangesProcessor
import com.selmetec.youla.features.feed.domain.FeedComposeStrategy
import com.selmetec.youla.features.feed.domain.FeedItemsRepository
import com.selmetec.youla.features.feed.domain.HomeProductClickInteractor
import com.selmetec.youla.features.feed.domain.SavedSearchIdHolder
import com.selmetec.youla.features.feed.domain.analytics.SearchIdProvider
import com.selmetec.youla.features.feed.domain.mapper.FeedCarouselMapper
import com.selmetec.youla.features.feed.domain.mapper.FeedFilterMapper
import com.selmetec.youla.features.feed.presentation.FeedListProxy
import com.selmetec.youla.feed.location.presentation.FeedLocationViewModelDelegate
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FeedProductCompositeMapper
import com.selmetec.youla.feed.product.api.FeedProductItemsInteractor
import com.selmetec.youla.feed.product.api.FeedProductItemsRepository
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.feed.relevantwidget.domain.RelevantWidgetRepository
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker
import java.util.concurrent.atomic.AtomicInteger

/**
 * Declares signatures only, so scope and caching depend entirely on the implementing module.
 */
interface IFeedModule {

    /**
     * This mapper and the next take no container, so they cannot vary between feeds.
     */
    fun provideBadgeFromFeedProductMapper() : BadgeFromFeedProductMapper

    fun provideMetaFromFeedProductMapper() : MetaFromFeedProductMapper

    /**
     * An AtomicInteger lets every holder of it read and update one counter atomically, even across
     * threads.
     */
    fun providePage(fc: FeedContainer): AtomicInteger

    fun provideFeedProductItemsRepository(fc: FeedContainer): FeedProductItemsRepository

    fun provideFeedProductItemsInteractor(fc: FeedContainer): FeedProductItemsInteractor

    fun provideAdTracker(fc: FeedContainer): AdTracker

    /**
     * Takes a container, unlike the FeedModule provider that builds the checker from
     * ViewedProductCheckInteractor.
     */
    fun provideViewedProductChecker(fc: FeedContainer): ViewedProductChecker

    fun provideProductTileFromFeedProductMapper(fc: FeedContainer): ProductFromFeedProductMapper<ProductTileItem>

    fun provideFeedProductMapper(fc: FeedContainer): FeedProductCompositeMapper

    fun provideCarouselRepository(fc: FeedContainer): CarouselRepository

    /**
     * HomeTabModule caches its result in the container map, so one container always yields the
     * same proxy.
     */
    fun provideFeedListProxy(fc: FeedContainer): FeedListProxy

    fun provideDataChangeProcessor(fc: FeedContainer): DataChangesProcessor

    fun provideFavoriteClickInteractor(fc: FeedContainer): MainFavoriteInteractor

    fun provideProductClickInteractor(fc: FeedContainer): HomeProductClickInteractor

    fun provideFeedItemsRepository(fc: FeedContainer): FeedItemsRepository

    fun provideAdvertPlacementRepository(fc: FeedContainer): AdvertPlacementRepository

    fun provideFilterMapper(fc: FeedContainer): FeedFilterMapper

    fun provideFeedCarouselMapper(fc: FeedContainer): FeedCarouselMapper

    fun provideRelevantWidgetRepository(fc: FeedContainer): RelevantWidgetRepository

    fun provideBundlesRepository(fc: FeedContainer): BundlesRepository

    fun provideFavoriteFromFeedProductMapper(fc: FeedContainer): FavoriteFromFeedProductMapper

    fun provideFeedComposeStrategy(fc: FeedContainer): FeedComposeStrategy

    fun provideAllowComposeStrategy(fc: FeedContainer): AllowComposeFeedStrategy

    fun provideSavedSearchIdHolder(fc: FeedContainer): SavedSearchIdHolder

    fun provideLoadingInteractor(fc: FeedContainer): LoadingInteractor

    /**
     * Also cached per container in HomeTabModule.
     */
    fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder

    /**
     * Nullable, so callers must handle null; an override may still narrow the return type to
     * non-null, as HomeTabModule's does.
     */
    fun provideSearchIdProvider(fc: FeedContainer): SearchIdProvider?

    fun provideFeedLocationDelegate(feedContainer: FeedContainer): FeedLocationViewModelDelegate
}
