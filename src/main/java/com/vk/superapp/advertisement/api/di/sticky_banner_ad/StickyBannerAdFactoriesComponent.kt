/*
 * Exposes a StickyBannerAdFactoriesProvider as an application DI component and offers a stub
 * fallback. STUB_DI_FACTORY builds a component whose provider is
 * StickyBannerAdFactoriesProvider.STUB.
 */
package com.vk.superapp.advertisement.api.di.sticky_banner_ad

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface StickyBannerAdFactoriesComponent : ApplicationDiComponent {

    val bannerAdFactoriesProvider: StickyBannerAdFactoriesProvider

    companion object {
        /**
         * This is a getter rather than a stored value, so each read creates a new anonymous
         * component.
         */
        private val STUB: StickyBannerAdFactoriesComponent
            get() = object : StickyBannerAdFactoriesComponent {
                override val bannerAdFactoriesProvider: StickyBannerAdFactoriesProvider
                    get() = StickyBannerAdFactoriesProvider.STUB
            }

        val STUB_DI_FACTORY
            get() = object : DiComponentFactory<StickyBannerAdFactoriesComponent> {
                // The given DiComponentProvider is ignored, and a freshly built STUB is returned.
                override fun createComponent(provider: DiComponentProvider): StickyBannerAdFactoriesComponent = STUB
            }
    }
}
