package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.feed.presentation.HomeVM

import javax.inject.Provider

class HomeTabModule {
    fun provideHomeVmFactoryMain(
        homeVM: Provider<HomeVM>
    ): ViewModelFactory<HomeVM> {
        // Wraps the provider, so no HomeVM is built until the factory requests one.
        return ViewModelFactory(homeVM)
    }

    fun provideHomeVM(
        fc: FeedContainer
    ): HomeVM {
        return fc.createHomeVm()
    }
}
