/*
 * Registers injectors for the delivery confirmation and address fragments. InternalDeliveryModule
 * installs this module only in the delivery flow activity's subcomponent, so these fragments can
 * be injected only while hosted there.
 */
package com.selmetec.youla.delivery.impl.di

import com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressFragment
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DeliveryConfirmationFragmentBuildersModule {

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryConfirmationFragment(): DeliveryConfirmationFragment

    /**
     * Produces the injector for DeliveryAddressFragment.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryEditFragment(): DeliveryAddressFragment
}
