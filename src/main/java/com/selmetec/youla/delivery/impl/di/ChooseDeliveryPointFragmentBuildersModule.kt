/*
 * Registers Android injectors for the two delivery point fragments. InternalDeliveryModule
 * installs this module under both choose-point activities and the delivery flow activity, so
 * either fragment can be injected in any of those hosts.
 */
package com.selmetec.youla.delivery.impl.di

import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment
import com.selmetec.youla.delivery.impl.internal.presentation.point.MapDeliveryPointFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseDeliveryPointFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeMapDeliveryPointFragment(): MapDeliveryPointFragment

    @ContributesAndroidInjector
    internal abstract fun contributeChooseDeliveryPointFragment(): ChooseDeliveryPointFragment
}
