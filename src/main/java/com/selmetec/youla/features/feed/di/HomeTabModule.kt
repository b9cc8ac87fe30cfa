/*
 * Builds one FeedContainer per HomeTabScope and derives the tab's feed objects from it.
 * FeedListProxy and SuggestedCategoriesHolder are created once and stored in the container's map
 * keyed by class, so every later lookup returns that stored object. HomeVM and SearchIdProvider
 * are unscoped and are rebuilt on each injection.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.features.feed.di.scope.HomeTabScope
import com.selmetec.youla.features.feed.domain.FeedListProxyImpl
import com.selmetec.youla.features.feed.domain.MainKeyConfig
import com.selmetec.youla.features.feed.domain.analytics.SearchIdProvider
import com.selmetec.youla.features.feed.presentation.FeedListProxy
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class HomeTabModule : AbsFeedModule() {

    @HomeTabScope
    @Provides
    fun provideFeedContainer(
        abConfig: Provider<AbConfigProvider>,
        feedContainerFactory: FeedContainerFactory,
    ): FeedContainer {
        // Passes this module itself and a MainKeyConfig over the lazy AbConfigProvider, so the
        // container is tied to the home keys.
        return feedContainerFactory.provide(
            this,
            MainKeyConfig(abConfig),
        )
    }

    // Instances are cached per container, keyed by their class
    @HomeTabScope
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy =
        fc.map.getOrPut(FeedListProxyImpl::class.java) { FeedListProxyImpl() } as FeedListProxyImpl

    /**
     * Unscoped, so each injection calls createHomeVm again instead of reusing a VM.
     */
    @Provides
    fun provideHomeVM(fc: FeedContainer): HomeVM = fc.createHomeVm()

    @HomeTabScope
    @Provides
    override fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder =
        fc.map.getOrPut(SuggestedCategoriesHolder::class.java) { SuggestedCategoriesHolder() } as SuggestedCategoriesHolder

    /**
     * Unscoped: each call builds a new provider, and the cast fails if searchIdHolder yields
     * anything other than a SearchIdHolder.
     */
    override fun provideSearchIdProvider(fc: FeedContainer): SearchIdProvider =
        SearchIdProvider(fc.keyConfig.searchIdKey, fc.searchIdHolder.get() as SearchIdHolder)
}
