package com.selmetec.youla.di.modules

import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryFragment
import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes injectors for the category picker fragment and its page fragment. Neither has extra
 * modules or a scope.
 */
@Module
abstract class FilterPickCategoryFragmentBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeFilterPickCategoryFragment(): FilterPickCategoryFragment

    @ContributesAndroidInjector
    abstract fun contributeFilterPickCategoryPageFragment(): FilterPickCategoryPageFragment
}
