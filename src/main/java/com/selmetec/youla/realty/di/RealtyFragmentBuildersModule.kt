/*
 * Declares Dagger Android injector subcomponents for the realty location-choice and map-display
 * fragments.
 */
package com.selmetec.youla.realty.di

import com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationFragment
import com.selmetec.youla.realty.show.presentation.RealtyShowMapFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class RealtyFragmentBuildersModule {

    /**
     * Each fragment subcomponent is a child of whichever activity subcomponent includes this
     * module.
     */
    @ContributesAndroidInjector
    abstract fun contributeRealtyChooseLocationFragment(): RealtyChooseLocationFragment

    @ContributesAndroidInjector
    abstract fun contributeRealtyShowMapFragment(): RealtyShowMapFragment
}
