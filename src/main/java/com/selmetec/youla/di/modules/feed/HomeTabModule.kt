/*
 * Dagger module that supplies HomeVM, taken from the FeedContainer in the graph, and a
 * ViewModelFactory for it.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.feed.presentation.HomeVM

import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class HomeTabModule {
    @Provides
    fun provideHomeVmFactoryMain(
        homeVM: Provider<HomeVM>
    ): ViewModelFactory<HomeVM> {
        return ViewModelFactory(homeVM)
    }

    /**
     * Unscoped, so each request for HomeVM calls createHomeVm again.
     */
    @Provides
    fun provideHomeVM(
        fc: FeedContainer
    ): HomeVM {
        return fc.createHomeVm()
    }
}
