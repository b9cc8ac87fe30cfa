/*
 * Registers an Android injector for the search tab category fragment. Its subcomponent gets the
 * fast filters and saved search notification bindings.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.feed.presentation.SearchTabCategoryFeedFragment
import com.selmetec.youla.impl.di.FastFiltersModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CategoryTabBuildersModule {

    @ContributesAndroidInjector(
        modules = [
            FastFiltersModule::class,
            SavedSearchesNotificationsSearchModule::class
        ]
    )
    abstract fun contributeSearchTabCategoryFeedFragment(): SearchTabCategoryFeedFragment
}
