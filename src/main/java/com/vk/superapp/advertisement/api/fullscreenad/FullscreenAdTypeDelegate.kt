/*
 * Splits fullscreen ad creation into a slot check and a build step. The default createFullscreenAd
 * calls isCompatibleWithSlot first and reaches createFullscreenAdInternal only when that returns
 * true.
 */
package com.vk.superapp.advertisement.api.fullscreenad

import android.content.Context
import com.vk.superapp.advertisement.api.dto.AdEnvironment
import com.vk.superapp.advertisement.api.dto.AdSlot
import com.vk.superapp.advertisement.api.dto.FullscreenAdFormat

interface FullscreenAdTypeDelegate {
    val supportedAdFormats: List<FullscreenAdFormat>

    fun createFullscreenAd(
        context: Context,
        adSlot: AdSlot,
        adEnvironment: AdEnvironment
    ): FullscreenAdvertisement? {
        // An incompatible slot yields null without using the context or the environment.
        return if (isCompatibleWithSlot(adSlot)) {
            createFullscreenAdInternal(context, adSlot, adEnvironment)
        } else null
    }

    fun isCompatibleWithSlot(adSlot: AdSlot): Boolean

    /**
     * The default createFullscreenAd calls this only after the slot check passes, so a direct call
     * skips that check.
     */
    fun createFullscreenAdInternal(
        context: Context,
        adSlot: AdSlot,
        adEnvironment: AdEnvironment
    ): FullscreenAdvertisement?
}
