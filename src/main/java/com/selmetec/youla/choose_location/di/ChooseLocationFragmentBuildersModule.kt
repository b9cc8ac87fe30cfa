/*
 * Uses Dagger Android to generate injector subcomponents for the picker's two fragments, so each
 * fragment gets its dependencies when it is attached.
 */
package com.selmetec.youla.choose_location.di

import com.selmetec.youla.choose_location.presentation.ChooseLocationFragment
import com.selmetec.youla.choose_location.presentation.add_location.AddLocationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ChooseLocationFragmentBuildersModule {

    @ContributesAndroidInjector
    internal abstract fun contributeChooseLocationFragment(): ChooseLocationFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAddLocationFragment(): AddLocationFragment
}
