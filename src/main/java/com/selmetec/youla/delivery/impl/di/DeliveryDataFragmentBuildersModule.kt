/*
 * Registers injectors for the delivery data form and address search fragments. It is installed
 * only in DeliveryDataActivity's subcomponent, so these fragments resolve their bindings from that
 * activity's graph and its parent.
 */
package com.selmetec.youla.delivery.impl.di

import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataFragment
import com.selmetec.youla.delivery.impl.internal.presentation.data.SearchAddressFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DeliveryDataFragmentBuildersModule {

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryDataFragment(): DeliveryDataFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSearchAddressFragment(): SearchAddressFragment
}
