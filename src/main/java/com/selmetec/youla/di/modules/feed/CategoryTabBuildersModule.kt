/*
 * Gives SearchTabCategoryFeedFragment its own subcomponent, which installs separate copies of the
 * fast filters and saved search notification injectors beneath this fragment.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.fragments.main.mauntable.SearchTabCategoryFeedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class CategoryTabBuildersModule {
    @ContributesAndroidInjector(
        modules = [
            FastFiltersModule::class,
            SavedSearchesNotificationsSearchModule::class,
        ]
    )
    abstract fun contributeSearchTabCategoryFeedFragment(): SearchTabCategoryFeedFragment
}
