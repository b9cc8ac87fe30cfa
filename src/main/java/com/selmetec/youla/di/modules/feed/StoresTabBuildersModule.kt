/*
 * Generates the Android injector for StoresTabFeedFragment; that fragment's own subcomponent also
 * installs the fast-filter and saved-search notification modules.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.fragments.main.mauntable.StoresTabFeedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoresTabBuildersModule {

    @ContributesAndroidInjector(modules = [
        FastFiltersModule::class,
        SavedSearchesNotificationsSearchModule::class
    ])
    abstract fun contributeStoresTabFeedFragment(): StoresTabFeedFragment
}
