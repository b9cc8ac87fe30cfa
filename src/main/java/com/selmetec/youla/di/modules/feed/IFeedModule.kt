/*
 * Declares how each feed dependency is obtained from a FeedContainer. Every function receives the
 * container as an argument, so an implementation holds no container of its own and builds or looks
 * up the dependency from whichever container it is given. All but the last function are abstract
 * and must be implemented; the last has a default body that stores its result in the container's
 * map.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.core_item.interactor.FavoriteInteractor
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.features.feed.domain.AllowComposeFeedStrategy
import com.selmetec.youla.feed.impl.DataChangeFlowableProvider
import com.selmetec.youla.feed.impl.DataChangesPublisher
import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager
import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.interactor.product.HomeProductClickInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.performance.AdTracker
import com.selmetec.youla.features.feed.data.CarouselRepository

import java.util.concurrent.atomic.AtomicInteger

/**
 * Implementations are handed to FeedContainerFactory.provide, which passes them on to
 * FeedContainer.
 */
interface IFeedModule {
    /**
     * Returns a mutable AtomicInteger; callers holding the same instance see each other's atomic
     * updates, and whether calls return a shared instance is up to the implementation.
     */
    fun providePage(fc: FeedContainer): AtomicInteger

    fun provideProductClickInteractor(fc: FeedContainer) : HomeProductClickInteractor

    fun provideCarouselRepository(fc: FeedContainer) : CarouselRepository

    fun provideFavoriteClickInteractor(fc: FeedContainer) : FavoriteInteractor

    fun provideFeedCompositeMapper(fc: FeedContainer) : CursorMapper<AdapterItem>

    fun provideFeedListProxy(fc: FeedContainer) : FeedListProxy

    fun provideSearchIdProvider(fc: FeedContainer) : SearchIdProvider

    fun provideDataChangePublisher(fc: FeedContainer) : DataChangesPublisher

    fun provideFlowableProvider(fc: FeedContainer) : DataChangeFlowableProvider

    fun provideAllowComposeStrategy(fc: FeedContainer) : AllowComposeFeedStrategy

    fun provideAdTracker(fc: FeedContainer) : AdTracker

    fun provideLoadingInteractor(fc: FeedContainer) : LoadingInteractor

    fun provideBackgroundUpdateManager(fc: FeedContainer) : BackgroundUpdateManager

    /**
     * One holder per container, kept in the container's map; modules with a scope of their own
     * override this to annotate it.
     */
    fun provideSuggestedCategoriesHolder(fc: FeedContainer) : SuggestedCategoriesHolder =
        fc.map.getOrPut(SuggestedCategoriesHolder::class.java) { SuggestedCategoriesHolder() } as SuggestedCategoriesHolder
}
