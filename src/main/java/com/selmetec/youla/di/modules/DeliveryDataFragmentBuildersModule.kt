/*
 * Registers dagger-android injectors for the delivery data fragment and the address search
 * fragment, each in its own subcomponent of the installing component.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.fragments.DeliveryDataFragment
import com.selmetec.youla.fragments.SearchAddressFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module abstract class DeliveryDataFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeDeliveryDataFragment(): DeliveryDataFragment

    @ContributesAndroidInjector
    abstract fun contributeSearchAddressFragment(): SearchAddressFragment
}
