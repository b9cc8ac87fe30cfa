/*
 * Supplies the home start feed graph around one FeedContainer held per HomeStartScope component.
 * The container comes from FeedContainerFactory with a MainKeyConfig, and the other feed providers
 * read from it. The search id provider takes its key and holder. The suggested categories holder
 * and feed list proxy are stored in its map by class, so later calls return the same objects.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import com.selmetec.youla.AppInitializingStateManager
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.di.modules.feed.AbsFeedModule
import com.selmetec.youla.di.modules.feed.FeedContainer
import com.selmetec.youla.di.modules.feed.FeedContainerFactory
import com.selmetec.youla.di.scope.HomeStartScope
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.impl.FeedListProxyImpl
import com.selmetec.youla.feed.impl.MainKeyConfig
import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder
import com.selmetec.youla.loader.AppInitInteractor
import com.selmetec.youla.utils.AuthActionFilter
import dagger.Module
import dagger.Provides

@Module
class HomeStartModule : AbsFeedModule() {
    /**
     * Reads the search id key from the container's key config and calls get() on its holder once,
     * when this provider runs.
     */
    override fun provideSearchIdProvider(fc: FeedContainer): SearchIdProvider {
        return SearchIdProvider(fc.keyConfig.searchIdKey, fc.searchIdHolder.get())
    }

    @HomeStartScope
    @Provides
    fun provideFeedContainer(app: Application, feedContainerFactory: FeedContainerFactory): FeedContainer {
        // Passes the module itself and a key config built from the Application; scoping keeps one
        // container per HomeStartScope component.
        return feedContainerFactory.provide(this, MainKeyConfig(app))
    }

    @HomeStartScope
    @Provides
    override fun provideSuggestedCategoriesHolder(fc: FeedContainer): SuggestedCategoriesHolder {
        // Reuse the container's cached instance or create and store a new one
        return fc.map.getOrPut(SuggestedCategoriesHolder::class.java) { SuggestedCategoriesHolder() } as SuggestedCategoriesHolder
    }

    /**
     * Scoped so one AppInitInteractor is shared by all injections inside a HomeStartScope
     * component.
     */
    @HomeStartScope
    @Provides
    fun provideInitLoader(appInitializingStateManager: AppInitializingStateManager,
                                 appRouter: YAppRouter, authActionFilter: AuthActionFilter): AppInitInteractor {
        return AppInitInteractor(appInitializingStateManager, appRouter, authActionFilter)
    }

    /**
     * The map key is FeedListProxyImpl's class, not FeedListProxy's. getOrPut creates the instance
     * on the first call, and the cast throws if another type was stored under that key.
     */
    @HomeStartScope
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy {
        return fc.map.getOrPut(FeedListProxyImpl::class.java) { FeedListProxyImpl() } as FeedListProxyImpl
    }
}
