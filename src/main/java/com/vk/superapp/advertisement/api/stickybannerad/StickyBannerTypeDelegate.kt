/*
 * Describes one kind of sticky banner through two checks, one on the UI data and orientation and
 * one on the slot. It also has a creator that may return null when no ad is built.
 */
package com.vk.superapp.advertisement.api.stickybannerad

import android.content.Context
import com.vk.superapp.advertisement.api.dto.AdEnvironment
import com.vk.superapp.advertisement.api.dto.BannerAdUiData
import com.vk.superapp.advertisement.api.dto.StickyBannerSlot
import com.vk.superapp.advertisement.api.utils.LinksDelegate

interface StickyBannerTypeDelegate {
    fun isCompatibleWithUiState(
        bannerAdUiData: BannerAdUiData,
        isOrientationLandscape: Boolean
    ): Boolean

    /**
     * Unlike FullscreenAdTypeDelegate, this has no default that runs the slot check first, so
     * compatibility must be checked separately before calling it.
     */
    fun createStickyBannerAd(
        context: Context,
        stickyBannerSlot: StickyBannerSlot,
        adEnvironment: AdEnvironment,
        linksDelegate: LinksDelegate
    ): StickyBannerAd?

    fun isCompatibleWithSlot(stickyBannerSlot: StickyBannerSlot): Boolean
}
