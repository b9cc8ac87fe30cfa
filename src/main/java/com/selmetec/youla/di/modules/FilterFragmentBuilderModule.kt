/*
 * Registers a dagger-android injector subcomponent for FilterFragment; internal keeps the method
 * visible only within this Kotlin module.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.filters.presentation.fragment.FilterFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FilterFragmentBuilderModule {

    @ContributesAndroidInjector
    internal abstract fun contributeFilterFragment(): FilterFragment
}
