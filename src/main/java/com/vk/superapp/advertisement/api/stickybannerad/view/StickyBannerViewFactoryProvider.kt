/*
 * Supplies a StickyBannerViewFactory for given sticky banner data, or null when none is available.
 */
package com.vk.superapp.advertisement.api.stickybannerad.view

import com.vk.superapp.advertisement.api.stickybannerad.StickyBannerAd

public interface StickyBannerViewFactoryProvider {
    public fun createViewFactory(stickyBannerData: StickyBannerAd.Data): StickyBannerViewFactory?

    public companion object {
        // Because this is a getter, each read creates a new stub object, and that stub always
        // returns a null factory.
        public val STUB: StickyBannerViewFactoryProvider
            get() = object : StickyBannerViewFactoryProvider {
                override fun createViewFactory(stickyBannerData: StickyBannerAd.Data): StickyBannerViewFactory? {
                    return null
                }
            }
    }
}
