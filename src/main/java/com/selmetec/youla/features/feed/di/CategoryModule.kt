/*
 * Supplies the category tab's feed objects from a FeedContainer built with this module and
 * CategoryFeedKeyConfig, held under CategoryTabScope. The list proxy and the suggested-categories
 * holder are created lazily in the container's class-keyed map, so every request within the scope
 * reuses them.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.feed.di.scope.CategoryTabScope
import com.selmetec.youla.features.feed.domain.CategoryFeedKeyConfig
import com.selmetec.youla.features.feed.domain.FeedListProxyImpl
import com.selmetec.youla.features.feed.presentation.FeedListProxy
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import dagger.Module
import dagger.Provides

@Module
class CategoryModule : AbsFeedModule() {

    @CategoryTabScope
    @Provides
    fun provideFeedContainer(feedContainerFactory: FeedContainerFactory): FeedContainer =
        feedContainerFactory.provide(
            this,
            CategoryFeedKeyConfig()
        )

    /**
     * The first call stores a new FeedListProxyImpl, and later calls return the stored one. The
     * cast assumes no other type was put under this key.
     */
    @CategoryTabScope
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy =
        fc.map.getOrPut(FeedListProxyImpl::class.java) { FeedListProxyImpl() } as FeedListProxyImpl

    /**
     * Left unscoped, so each injection asks the scoped container for a new HomeVM.
     */
    @Provides
    fun provideHomeVM(fc: FeedContainer): HomeVM = fc.createHomeVm()

    @CategoryTabScope
    @Provides
    override fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder =
        fc.map.getOrPut(SuggestedCategoriesHolder::class.java) { SuggestedCategoriesHolder() } as SuggestedCategoriesHolder
}
