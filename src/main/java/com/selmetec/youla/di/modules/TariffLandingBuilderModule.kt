/*
 * Generates a dagger.android subcomponent so that AddProductTariffLandingFragment can receive its
 * dependencies through dagger.android injection.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingFragment
import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
abstract class TariffLandingBuilderModule {

    @ContributesAndroidInjector()
    abstract fun contributeAddProductTariffLandingFragment() : AddProductTariffLandingFragment
}
