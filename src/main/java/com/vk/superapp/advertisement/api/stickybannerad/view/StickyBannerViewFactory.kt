/*
 * Builds a sticky banner from banner UI data and orientation, either wrapped as a StickyBannerView
 * or as a plain View.
 */
package com.vk.superapp.advertisement.api.stickybannerad.view

import android.content.Context
import android.view.View
import com.vk.superapp.advertisement.api.dto.BannerAdUiData

public interface StickyBannerViewFactory {
    /**
     * The nullable result allows an implementation to produce no banner for the given data.
     */
    public fun createStickyBannerView(
        context: Context,
        bannerAdUiData: BannerAdUiData,
        isOrientationLandscape: Boolean
    ): StickyBannerView?

    public fun createRegularStickyBannerView(
        context: Context,
        bannerAdUiData: BannerAdUiData,
        isOrientationLandscape: Boolean
    ): View?
}
