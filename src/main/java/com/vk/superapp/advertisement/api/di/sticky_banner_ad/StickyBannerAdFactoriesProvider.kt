/*
 * Supplies the two things sticky banners need: a StickyBannerAdFactory built from optional type
 * delegates, and a StickyBannerViewFactoryProvider. STUB returns the matching STUB of each.
 */
package com.vk.superapp.advertisement.api.di.sticky_banner_ad

import com.vk.superapp.advertisement.api.stickybannerad.StickyBannerAdFactory
import com.vk.superapp.advertisement.api.stickybannerad.StickyBannerTypeDelegate
import com.vk.superapp.advertisement.api.stickybannerad.view.StickyBannerViewFactoryProvider

interface StickyBannerAdFactoriesProvider {
    fun createBannerFactory(optionalDelegates: List<StickyBannerTypeDelegate>): StickyBannerAdFactory

    fun createBannerViewFactoryProvider(): StickyBannerViewFactoryProvider

    companion object {
        /**
         * This is a getter, so each read creates a new object. Its createBannerFactory ignores the
         * delegate list and its contents.
         */
        val STUB
            get() = object : StickyBannerAdFactoriesProvider {
                override fun createBannerFactory(
                    optionalDelegates: List<StickyBannerTypeDelegate>
                ): StickyBannerAdFactory = StickyBannerAdFactory.STUB

                override fun createBannerViewFactoryProvider() = StickyBannerViewFactoryProvider.STUB
            }
    }
}
