/*
 * Registers dagger-android injectors for the list and map delivery point fragments; each gets its
 * own unscoped subcomponent that inherits the installing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.delivery.presentation.ListDeliveryPointFragment
import com.selmetec.youla.fragments.payment.MapDeliveryPointFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module abstract class ChooseDeliveryPointFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeListDeliveryPointFragment(): ListDeliveryPointFragment

    @ContributesAndroidInjector
    abstract fun contributeMapDeliveryPointFragment(): MapDeliveryPointFragment

}
