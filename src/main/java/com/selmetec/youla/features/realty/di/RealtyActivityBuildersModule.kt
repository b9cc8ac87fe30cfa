/*
 * Dagger Android module that generates an injector subcomponent for each of the two realty
 * activities. Each activity subcomponent also installs RealtyFragmentBuildersModule, so the
 * fragment injectors declared there are available inside both activities.
 */
package com.selmetec.youla.features.realty.di

import com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationActivity
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RealtyActivityBuildersModule {

    @ContributesAndroidInjector(
        modules = [RealtyFragmentBuildersModule::class]
    )
    abstract fun contributeRealtyChooseLocationActivity(): RealtyChooseLocationActivity

    @ContributesAndroidInjector(
        modules = [RealtyFragmentBuildersModule::class]
    )
    abstract fun contributeRealtyShowMapActivity(): RealtyShowMapActivity
}
