/*
 * Supplies the category search tab's feed objects from a FeedContainer built with this module and
 * CategorySearchKeyConfig, held under CategorySearchTabScope. The proxy and the
 * suggested-categories holder are stored in the container's class-keyed map, so requests within
 * that scope share one instance of each.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.feed.di.scope.CategorySearchTabScope
import com.selmetec.youla.features.feed.domain.CategorySearchKeyConfig
import com.selmetec.youla.features.feed.domain.FeedListProxyImpl
import com.selmetec.youla.features.feed.presentation.FeedListProxy
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import dagger.Module
import dagger.Provides

@Module
class CategorySearchModule : AbsFeedModule() {

    @CategorySearchTabScope
    @Provides
    fun provideFeedContainer(feedContainerFactory: FeedContainerFactory): FeedContainer =
        feedContainerFactory.provide(
            this,
            CategorySearchKeyConfig()
        )

    /**
     * getOrPut puts a proxy into the container map only when none is present. The result is cast
     * back to the type stored under that key.
     */
    @CategorySearchTabScope
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy =
        fc.map.getOrPut(FeedListProxyImpl::class.java) { FeedListProxyImpl() } as FeedListProxyImpl

    /**
     * Has no scope annotation, so createHomeVm runs for every injection.
     */
    @Provides
    fun provideHomeVM(fc: FeedContainer): HomeVM = fc.createHomeVm()

    @CategorySearchTabScope
    @Provides
    override fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder =
        fc.map.getOrPut(SuggestedCategoriesHolder::class.java) { SuggestedCategoriesHolder() } as SuggestedCategoriesHolder
}
