/*
 * Registers a dagger-android injector subcomponent so DeliveryInfoActivity can be injected from
 * the component that installs this module.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.activities.DeliveryInfoActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module abstract class DeliveryInfoActivityModule {
    @ContributesAndroidInjector
    abstract fun contributeDeliveryInfoActivity(): DeliveryInfoActivity
}
