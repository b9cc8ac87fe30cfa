/*
 * Contributes injectors for MapFragment and SubwaysFragment. ActivityBuildersModule installs this
 * module for AddressSubwayActivity, so both fragments draw on that activity's subcomponent.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.location.map.MapFragment
import com.selmetec.youla.features.location.subway.presentation.SubwaysFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddressSubwayFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeMapFragment(): MapFragment

    @ContributesAndroidInjector
    abstract fun contributeSubwaysFragment(): SubwaysFragment
}
