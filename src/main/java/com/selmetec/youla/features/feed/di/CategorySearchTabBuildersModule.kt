/*
 * Registers an Android injector for the category search fragment. Its subcomponent combines the
 * fast filters bindings with the saved search notification bindings.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment
import com.selmetec.youla.impl.di.FastFiltersModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CategorySearchTabBuildersModule {

    @ContributesAndroidInjector(
        modules = [
            FastFiltersModule::class,
            SavedSearchesNotificationsSearchModule::class
        ]
    )
    abstract fun contributeCategorySearchTabFragment(): SearchTabCategorySearchFeedFragment
}
