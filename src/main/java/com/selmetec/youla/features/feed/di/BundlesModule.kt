/*
 * Supplies the bundles tab's feed objects from one FeedContainer, which FeedContainerFactory
 * builds from this module and BundlesKeyConfig. The container lives under BundlesTabScope. The
 * list proxy and the suggested-categories holder are cached in the container's map, keyed by
 * class, so every request within the scope returns the same instances.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.feed.di.scope.BundlesTabScope
import com.selmetec.youla.features.feed.domain.BundlesKeyConfig
import com.selmetec.youla.features.feed.domain.FeedListProxyImpl
import com.selmetec.youla.features.feed.presentation.FeedListProxy
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import dagger.Module
import dagger.Provides

@Module
class BundlesModule : AbsFeedModule() {

    @BundlesTabScope
    @Provides
    fun provideFeedContainer(feedContainerFactory: FeedContainerFactory): FeedContainer =
        feedContainerFactory.provide(
            this,
            BundlesKeyConfig()
        )

    /**
     * getOrPut creates the proxy only on the first lookup. The cast relies on the entry under this
     * class key having that type.
     */
    @BundlesTabScope
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy =
        fc.map.getOrPut(FeedListProxyImpl::class.java) { FeedListProxyImpl() } as FeedListProxyImpl

    /**
     * This binding has no scope, so each injection calls createHomeVm again on the shared
     * container.
     */
    @Provides
    fun provideHomeVM(fc: FeedContainer): HomeVM = fc.createHomeVm()

    @BundlesTabScope
    @Provides
    override fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder =
        fc.map.getOrPut(SuggestedCategoriesHolder::class.java) { SuggestedCategoriesHolder() } as SuggestedCategoriesHolder
}
