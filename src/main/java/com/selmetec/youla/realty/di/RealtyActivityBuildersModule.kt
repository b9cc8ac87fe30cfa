/*
 * Registers Dagger Android subcomponents for the two realty map activities, so each activity can
 * receive field injection when it is created.
 */
package com.selmetec.youla.realty.di

import com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationActivity
import com.selmetec.youla.realty.show.presentation.RealtyShowMapActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class RealtyActivityBuildersModule {

    /**
     * Installing the fragment module in each activity's subcomponent lets fragments hosted there
     * be injected from that activity's graph.
     */
    @ContributesAndroidInjector(modules = [RealtyFragmentBuildersModule::class])
    abstract fun contributeRealtyChooseLocationActivity(): RealtyChooseLocationActivity

    @ContributesAndroidInjector(modules = [RealtyFragmentBuildersModule::class])
    abstract fun contributeRealtyShowMapActivity(): RealtyShowMapActivity
}
