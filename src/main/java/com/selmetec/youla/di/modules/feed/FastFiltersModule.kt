/*
 * Nests a FastFiltersFragment subcomponent under whichever fragment installs this module, and
 * installs the category suggestions bottom sheet injector one level below it.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FastFiltersModule {
    @ContributesAndroidInjector(
        modules = [FilterCategorySuggestsBottomSheetModule::class]
    )
    abstract fun contributeFastFiltersFragment(): FastFiltersFragment
}
