/*
 * Supplies the stores tab feed's dependencies from one FeedContainer built with the stores-tab key
 * configuration and scoped to the tab. The container's map holds the list proxy and the
 * suggested-categories holder; each is created on first request and then returned from the map.
 * HomeVM is unscoped, so each injection calls createHomeVm on the container again.
 */
package com.selmetec.youla.di.modules.feed

import android.app.Application

import com.selmetec.youla.di.scope.feed.StoresTabScope
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.impl.FeedListProxyImpl
import com.selmetec.youla.feed.impl.StoresTabKeyConfig
import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder

import dagger.Module
import dagger.Provides

@Module
class StoresTabModule : AbsFeedModule() {

    @StoresTabScope
    @Provides
    fun provideFeedContainer(app: Application, feedContainerFactory: FeedContainerFactory): FeedContainer {
        return feedContainerFactory.provide(this, StoresTabKeyConfig(app))
    }

    @StoresTabScope
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy {
        // The map is keyed by the implementation class; an existing entry is reused, otherwise a
        // new proxy is stored so later lookups on this container get the same one.
        var proxy = fc.map[FeedListProxyImpl::class.java]
        if (proxy == null) {
            proxy = FeedListProxyImpl()
            fc.map[FeedListProxyImpl::class.java] = proxy
        }
        // The cast throws if an object of another type was stored under this key.
        return proxy as FeedListProxyImpl
    }

    @Provides
    fun provideHomeVM(fc: FeedContainer): HomeVM {
        return fc.createHomeVm()
    }

    @StoresTabScope
    @Provides
    override fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder {
        // Same lazy fill as the proxy: the first call stores a new holder, and every later call on
        // this container returns it.
        var holder = fc.map[SuggestedCategoriesHolder::class.java]
        if (holder == null) {
            holder = SuggestedCategoriesHolder()
            fc.map[SuggestedCategoriesHolder::class.java] = holder
        }
        return holder as SuggestedCategoriesHolder
    }
}
