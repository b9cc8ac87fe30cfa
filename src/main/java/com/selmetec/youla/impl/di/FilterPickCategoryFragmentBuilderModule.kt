/*
 * Registers injectors for the category picker fragment and its page fragment.
 * FilterPickCategoryActivity's subcomponent installs this module, so both fragments can use that
 * activity's bindings and those of its ancestors.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryFragment
import com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FilterPickCategoryFragmentBuilderModule {

    @ContributesAndroidInjector
    internal abstract fun contributeFilterPickCategoryFragment(): FilterPickCategoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeFilterPickCategoryPageFragment(): FilterPickCategoryPageFragment
}
