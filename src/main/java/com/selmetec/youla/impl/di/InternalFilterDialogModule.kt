/*
 * Registers Dagger Android injectors for the range, select and salary range filter dialogs, each
 * with its own generated subcomponent. No declaration here lists modules, so each dialog sees only
 * the bindings of whichever component installs this module.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.impl.internal.presentation.fragment.RangeFilterDialog
import com.selmetec.youla.impl.internal.presentation.fragment.SalaryRangeFilterDialog
import com.selmetec.youla.impl.internal.presentation.fragment.SelectFilterDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class InternalFilterDialogModule {

    @ContributesAndroidInjector
    internal abstract fun contributeRangeFilterDialog(): RangeFilterDialog

    @ContributesAndroidInjector
    internal abstract fun contributeSelectFilterDialog(): SelectFilterDialog

    @ContributesAndroidInjector
    internal abstract fun contributeSalaryRangeFilterDialog(): SalaryRangeFilterDialog
}
