/*
 * Declares Dagger Android injectors for the filter activity, the category picker activity and the
 * salary type activity, each with its own generated subcomponent.
 */
package com.selmetec.youla.impl.di

import com.selmetec.youla.impl.internal.presentation.activity.FilterActivity
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryActivity
import com.selmetec.youla.impl.internal.presentation.activity.SelectSalaryTypeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FilterActivityBuildersModule {

    /**
     * FilterActivityModule belongs here because its providers take the FilterActivity instance,
     * which only this subcomponent can supply; FilterFragmentBuilderModule makes FilterFragment
     * injectable as its child.
     */
    @ContributesAndroidInjector(
            modules = [
                FilterActivityModule::class,
                FilterFragmentBuilderModule::class
            ]
    )
    internal abstract fun contributeFilterActivity(): FilterActivity

    @ContributesAndroidInjector(
            modules = [
                FilterPickCategoryFragmentBuilderModule::class
            ]
    )
    internal abstract fun contributeFilterPickCategoryFragmentActivity(): FilterPickCategoryActivity

    /**
     * No modules are listed, so this activity gets only bindings from the enclosing component.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSelectSalaryTypeActivity(): SelectSalaryTypeActivity
}
