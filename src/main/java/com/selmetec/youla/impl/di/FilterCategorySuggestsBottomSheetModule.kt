/*
 * Makes FilterCategorySuggestsBottomSheetFragment injectable through Dagger Android.
 * FastFiltersModule installs this module, so its subcomponent is a child of the fast filters
 * fragment's subcomponent.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FilterCategorySuggestsBottomSheetModule {
    @ContributesAndroidInjector
    internal abstract fun contributeFilterCategorySuggestsBottomSheetFragment(): FilterCategorySuggestsBottomSheetFragment
}
