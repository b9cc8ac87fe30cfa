/*
 * Contributes the FilterCategorySuggestsBottomSheetFragment injector; installed through
 * FastFiltersModule, its subcomponent is a child of the FastFiltersFragment subcomponent.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.filters.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FilterCategorySuggestsBottomSheetModule {
    @ContributesAndroidInjector
    abstract fun contributeFilterCategorySuggestsBottomSheetFragment(): FilterCategorySuggestsBottomSheetFragment
}
