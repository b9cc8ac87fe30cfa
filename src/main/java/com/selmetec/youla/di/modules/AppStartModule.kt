/*
 * A feed module for app start that builds its objects from a shared FeedContainer. Most
 * dependencies are read from the container through get() and cast to their concrete types.
 * provideFeedContainer creates that container from this module and a main key config. The other
 * methods then read the key config, holders and executors from it, so they expect a container made
 * that way.
 */
package com.selmetec.youla.di.modules

import android.app.Application

import com.selmetec.youla.AppInitializingStateManager
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.api.InitialApi
import com.selmetec.youla.di.modules.feed.AbsFeedModule
import com.selmetec.youla.di.modules.feed.FeedContainer
import com.selmetec.youla.di.modules.feed.FeedContainerFactory
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.impl.FeedListProxyImpl
import com.selmetec.youla.feed.impl.MainKeyConfig
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.loader.AppInitInteractor
import com.selmetec.youla.models.ab_config.ConfigMapper
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.services.VersionService
import com.selmetec.youla.util.GoogleWorkAroundFactory
import com.selmetec.youla.utils.AuthActionFilter
import com.selmetec.youla.utils.YExecutors

class AppStartModule : AbsFeedModule() {
    /**
     * getOrPut keys the entry by the FeedListProxyImpl class. The first call with a given
     * container stores a new proxy, and later calls return that same object. If a value of another
     * type is under that key, the cast fails with ClassCastException.
     */
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy {
        return fc.map.getOrPut(FeedListProxyImpl::class.java) { FeedListProxyImpl() } as FeedListProxyImpl
    }

    /**
     * The container is given this module, so later calls to fc.module reach back into this
     * instance.
     */
    fun provideFeedContainer(application: Application, feedContainerFactory: FeedContainerFactory): FeedContainer {
        return feedContainerFactory.provide(this, MainKeyConfig(application))
    }

    /**
     * The key comes from the container's key config, and the holder is fetched from the container
     * and cast to SearchIdHolder.
     */
    override fun provideSearchIdProvider(fc: FeedContainer): SearchIdProvider {
        return SearchIdProvider(fc.keyConfig.searchIdKey, fc.searchIdHolder.get() as SearchIdHolder)
    }

    public fun provideInitLoader(fc: FeedContainer,
                                 initialApi: InitialApi,
                                 versionService: VersionService,
                                 appInitializingStateManager: AppInitializingStateManager,
                                 appRouter: YAppRouter,
                                 configMapper: ConfigMapper,
                                 p2pTokenInteractor: P2pTokenInteractor,
                                 authActionFilter: AuthActionFilter,
                                 googleWorkAroundFactory: GoogleWorkAroundFactory): AppInitInteractor {
        // The loading interactor comes from fc.module, the module stored in the container, not
        // necessarily this one. The 6L is a constant passed as it stands. authActionFilter is
        // passed before p2pTokenInteractor, the reverse of the parameter order.
        return AppInitInteractor(fc.module.provideLoadingInteractor(fc),
                fc.keyConfig,
                fc.yExecutors.get() as YExecutors,
                fc.abConfigProvider.get() as AbConfigProvider,
                versionService,
                fc.rxFilterManager.get() as RxFilterManager,
                6L,
                appInitializingStateManager,
                appRouter,
                initialApi,
                configMapper,
                authActionFilter,
                p2pTokenInteractor,
                googleWorkAroundFactory)
    }
}
