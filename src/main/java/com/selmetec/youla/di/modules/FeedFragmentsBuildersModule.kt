/*
 * Registers dagger-android injectors for the main feed fragments, search fragments and filter
 * dialogs. HomeStartBuildersModule installs this module in CasaActivity's ActivityScope
 * subcomponent, so each subcomponent here is a child of that activity's and can reach its
 * bindings. Most entries are unscoped; the preferences container adds a scope and a nested module.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.di.scope.FavoriteScope
import com.selmetec.youla.features.chats.ChatsFragment
import com.selmetec.youla.filters.presentation.fragment.RangeFilterDialog
import com.selmetec.youla.filters.presentation.fragment.SalaryRangeFilterDialog
import com.selmetec.youla.filters.presentation.fragment.SelectFilterDialog
import com.selmetec.youla.fragments.main.PreferencesContainerFragment
import com.selmetec.youla.fragments.main.mauntable.ProductListFragment
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module abstract class FeedFragmentsBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeCarouselListFragment(): ProductListFragment
    @ContributesAndroidInjector
    abstract fun contributeSearchTabCategoryFragment(): SearchTabCategoryFragment
    @ContributesAndroidInjector
    abstract fun contributeSearchQueryFragment(): SearchQueryFragment
    @ContributesAndroidInjector
    abstract fun contributeSelectFilterDialog(): SelectFilterDialog
    @ContributesAndroidInjector
    abstract fun contributeRangeFilterDialog(): RangeFilterDialog
    @ContributesAndroidInjector
    abstract fun contributeSalaryRangeFilterDialog(): SalaryRangeFilterDialog

    /**
     * FavoriteScope makes bindings with that scope live once per PreferencesContainerFragment
     * subcomponent, and FavoriteFragmentBuildersModule nests the favorites fragments' injectors
     * beneath it, so they are looked up through this fragment's injector.
     */
    @FavoriteScope
    @ContributesAndroidInjector(modules = [FavoriteFragmentBuildersModule::class])
    abstract fun contributePreferencesContainerFragment(): PreferencesContainerFragment

    @ContributesAndroidInjector
    abstract fun contributeChatsFragment(): ChatsFragment
}
