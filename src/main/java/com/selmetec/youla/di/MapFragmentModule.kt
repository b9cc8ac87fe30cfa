/*
 * Registers three map fragments with Dagger Android so each can be injected, and supplies the
 * single MapView the app uses, picking the implementation from the flavor's market.
 */
package com.selmetec.youla.di

import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import com.selmetec.youla.market.map.google.GoogleMapFragment
import com.selmetec.youla.market.map.huawei.HuaweiMapFragment
import com.selmetec.youla.market.map.vk.VkMapFragment
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class MapFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeGoogleMapFragment(): GoogleMapFragment

    @ContributesAndroidInjector
    abstract fun contributeHuaweiMapFragment(): HuaweiMapFragment

    @ContributesAndroidInjector
    abstract fun contributeVkMapFragment(): VkMapFragment


    companion object {

        /**
         * The method has no scope annotation, so Dagger creates a new fragment each time a MapView
         * is requested.
         */
        @Provides
        fun provideMapView(flavor: FlavorBranch): MapView =
            when (flavor.market) {
                Market.Google -> GoogleMapFragment()
                Market.Huawei -> HuaweiMapFragment()
                // In Rustore builds, Google wins over Huawei when both report at least partial
                // support, and the VK map is used only when neither does.
                Market.Rustore -> when {
                    flavor.servicesAvailability(Market.Google).atLeastPartialSupport -> GoogleMapFragment()
                    flavor.servicesAvailability(Market.Huawei).atLeastPartialSupport -> HuaweiMapFragment()
                    else -> VkMapFragment()
                }
            }
    }
}
