/*
 * Configures the feed for the bundles screen. It asks the factory for a FeedContainer keyed by
 * BundlesKeyConfig, then draws the list proxy and HomeVM from that container.
 */
package com.selmetec.youla.di.modules.feed

import android.app.Application
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.impl.BundlesKeyConfig
import com.selmetec.youla.feed.impl.FeedListProxyImpl
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class BundlesModule : AbsFeedModule() {

    /**
     * The proxy is cached in the container's map under its class, so repeated requests against one
     * container return the same FeedListProxyImpl.
     */
    @Provides
    override fun provideFeedListProxy(fc: FeedContainer): FeedListProxy =
        fc.map.getOrPut(FeedListProxyImpl::class.java) { FeedListProxyImpl() } as FeedListProxyImpl


    @Provides
    fun provideFeedContainer(app: Application, feedContainerFactory: FeedContainerFactory): FeedContainer =
            feedContainerFactory.provide(this, BundlesKeyConfig(app))

    /**
     * Passing a Provider defers creation, so every instance the factory makes goes through
     * provideHomeVM.
     */
    @Provides
    fun provideHomeVmFactory(homeVM: Provider<HomeVM>) : ViewModelFactory<HomeVM> =
        ViewModelFactory(homeVM)

    @Provides
    fun provideHomeVM(fc: FeedContainer) : HomeVM =
            fc.createHomeVm()

}
