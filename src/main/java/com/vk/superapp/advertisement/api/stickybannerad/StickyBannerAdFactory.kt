/*
 * Declares a factory that creates sticky banner ads, accepts StickyBannerTypeDelegate instances
 * through addDelegate, and reports whether a slot and UI state can be served. The stub accepts
 * delegates but discards them, matches nothing and creates nothing.
 */
package com.vk.superapp.advertisement.api.stickybannerad

import android.content.Context
import com.vk.superapp.advertisement.api.dto.AdEnvironment
import com.vk.superapp.advertisement.api.dto.BannerAdUiData
import com.vk.superapp.advertisement.api.dto.StickyBannerSlot
import com.vk.superapp.advertisement.api.utils.LinksDelegate

interface StickyBannerAdFactory {
    fun createStickyBannerAd(
        context: Context,
        stickyBannerSlot: StickyBannerSlot,
        adEnvironment: AdEnvironment,
        linksDelegate: LinksDelegate,
    ): StickyBannerAd?

    fun addDelegate(delegate: StickyBannerTypeDelegate): StickyBannerAdFactory

    /**
     * Takes the slot together with the UI data and orientation, the same inputs a
     * StickyBannerTypeDelegate checks in isCompatibleWithSlot and isCompatibleWithUiState.
     */
    fun hasDelegateForSlot(
        stickyBannerSlot: StickyBannerSlot,
        bannerAdUiData: BannerAdUiData,
        isOrientationLandscape: Boolean
    ): Boolean

    companion object {
        /**
         * This is a getter, so each read returns a newly built stub object.
         */
        val STUB: StickyBannerAdFactory
            get() {
                return object : StickyBannerAdFactory {
                    /**
                     * Returns the stub itself and drops the delegate, so chained addDelegate calls
                     * still compile and run but register nothing.
                     */
                    override fun addDelegate(delegate: StickyBannerTypeDelegate) = this

                    override fun hasDelegateForSlot(
                        stickyBannerSlot: StickyBannerSlot,
                        bannerAdUiData: BannerAdUiData,
                        isOrientationLandscape: Boolean
                    ): Boolean {
                        // This always returns false, just as createStickyBannerAd below always
                        // returns null.
                        return false
                    }

                    override fun createStickyBannerAd(
                        context: Context,
                        stickyBannerSlot: StickyBannerSlot,
                        adEnvironment: AdEnvironment,
                        linksDelegate: LinksDelegate
                    ): StickyBannerAd? {
                        return null
                    }
                }
            }
    }
}
