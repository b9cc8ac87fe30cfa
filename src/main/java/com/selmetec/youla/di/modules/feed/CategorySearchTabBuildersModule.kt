/*
 * Gives SearchTabCategorySearchFeedFragment a Dagger Android subcomponent that installs the fast
 * filters and saved search notification modules, so those child fragments get injectors beneath
 * it.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.fragments.main.mauntable.SearchTabCategorySearchFeedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class CategorySearchTabBuildersModule {
    @ContributesAndroidInjector(
        modules = [
            FastFiltersModule::class,
            SavedSearchesNotificationsSearchModule::class,
        ]
    )
    abstract fun contributeCategorySearchTabFragment(): SearchTabCategorySearchFeedFragment
}
