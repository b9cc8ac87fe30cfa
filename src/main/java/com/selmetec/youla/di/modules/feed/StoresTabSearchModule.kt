/*
 * Supplies the stores search feed's dependencies from one FeedContainer built with the search key
 * configuration and scoped to StoresSearchTabScope. The container's map holds the list proxy and
 * the suggested-categories holder; each is created on first request and then returned from the
 * map. HomeVM is unscoped, so each injection calls createHomeVm again.
 */
package com.selmetec.youla.di.modules.feed

import android.app.Application

import com.selmetec.youla.di.scope.feed.StoresSearchTabScope
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.impl.FeedListProxyImpl
import com.selmetec.youla.feed.impl.StoresTabSearchKeyConfig
import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder

import dagger.Module
import dagger.Provides

@Module
class StoresTabSearchModule : AbsFeedModule() {

    @StoresSearchTabScope
    @Provides
    fun provideFeedContainer(app: Application, feedContainerFactory: FeedContainerFactory): FeedContainer {
        return feedContainerFactory.provide(this, StoresTabSearchKeyConfig(app))
    }

    @StoresSearchTabScope
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy {
        // Keyed by the implementation class, so a proxy already in this container's map is reused
        // instead of a second one being made.
        var proxy = fc.map[FeedListProxyImpl::class.java]
        if (proxy == null) {
            proxy = FeedListProxyImpl()
            fc.map[FeedListProxyImpl::class.java] = proxy
        }
        // The cast throws if an object of another type sits under this key.
        return proxy as FeedListProxyImpl
    }

    @Provides
    fun provideHomeVM(fc: FeedContainer): HomeVM {
        return fc.createHomeVm()
    }

    @StoresSearchTabScope
    @Provides
    override fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder {
        // The first call stores a new holder, and every later call on this container returns that
        // same instance.
        var holder = fc.map[SuggestedCategoriesHolder::class.java]
        if (holder == null) {
            holder = SuggestedCategoriesHolder()
            fc.map[SuggestedCategoriesHolder::class.java] = holder
        }
        return holder as SuggestedCategoriesHolder
    }
}
