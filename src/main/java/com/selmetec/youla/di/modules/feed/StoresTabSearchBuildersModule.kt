/*
 * Generates the Android injector for StoresTabSearchFeedFragment, installing the fast-filter and
 * saved-search notification modules in that fragment's subcomponent.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.fragments.main.mauntable.StoresTabSearchFeedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoresTabSearchBuildersModule {

    @ContributesAndroidInjector(modules = [
        FastFiltersModule::class,
        SavedSearchesNotificationsSearchModule::class
    ])
    abstract fun contributeStoresTabSearchFeedFragment(): StoresTabSearchFeedFragment
}
