/*
 * Registers a Dagger Android injector for FastFiltersFragment. Its subcomponent also installs
 * FilterCategorySuggestsBottomSheetModule, so the bottom sheet's injector sits under this
 * fragment.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FastFiltersModule {

    @ContributesAndroidInjector(
            modules = [
                FilterCategorySuggestsBottomSheetModule::class
            ]
    )
    internal abstract fun contributeFastFiltersFragment(): FastFiltersFragment
}
