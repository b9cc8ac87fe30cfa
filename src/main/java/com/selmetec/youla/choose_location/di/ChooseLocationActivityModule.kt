/*
 * Uses Dagger Android to generate an injector for ChooseLocationActivity in ActivityScope, and
 * that injector also installs the fragment builders.
 */
package com.selmetec.youla.choose_location.di

import com.selmetec.youla.choose_location.presentation.ChooseLocationActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ChooseLocationActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [ChooseLocationFragmentBuildersModule::class])
    internal abstract fun contributeChooseLocationActivity(): ChooseLocationActivity
}
