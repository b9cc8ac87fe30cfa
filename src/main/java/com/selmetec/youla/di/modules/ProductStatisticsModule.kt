/*
 * Generates a dagger.android injector subcomponent so ProductStatisticsPageFragment can be
 * member-injected from the enclosing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsPageFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProductStatisticsModule {
    @ContributesAndroidInjector
    abstract fun contributeProductStatisticsPageFragment(): ProductStatisticsPageFragment
}
