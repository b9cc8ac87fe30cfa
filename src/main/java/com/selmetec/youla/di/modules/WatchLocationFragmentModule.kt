package com.selmetec.youla.di.modules

import com.selmetec.youla.di.MapFragmentModule
import com.selmetec.youla.features.location.watch.WatchLocationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The map fragment's injector for the watch-location screen; MapFragmentModule's bindings exist
 * only inside it.
 */
@Module
abstract class WatchLocationFragmentModule {

    @ContributesAndroidInjector(modules = [MapFragmentModule::class])
    abstract fun contributeWatchLocationFragment(): WatchLocationFragment
}
