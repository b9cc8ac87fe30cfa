/*
 * Dagger Android module declaring injectors for the two realty fragments; it is installed in each
 * activity subcomponent from RealtyActivityBuildersModule, so these fragments are injected from
 * their host activity's graph.
 */
package com.selmetec.youla.features.realty.di

import com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationFragment
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RealtyFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeRealtyChooseLocationFragment(): RealtyChooseLocationFragment

    @ContributesAndroidInjector
    abstract fun contributeRealtyShowMapFragment(): RealtyShowMapFragment
}
