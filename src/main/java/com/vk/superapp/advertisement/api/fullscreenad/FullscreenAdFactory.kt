/*
 * Defines how a fullscreen ad is obtained from a context, a slot and an environment, where a null
 * result means no ad. The stub factory returns null for every request.
 */
package com.vk.superapp.advertisement.api.fullscreenad

import android.content.Context
import com.vk.superapp.advertisement.api.dto.AdEnvironment
import com.vk.superapp.advertisement.api.dto.AdSlot

interface FullscreenAdFactory {
    fun createFullscreenAd(
        context: Context,
        adSlot: AdSlot,
        adEnvironment: AdEnvironment
    ): FullscreenAdvertisement?

    companion object {
        // This is a getter, not a stored value, so each read builds a new anonymous factory and
        // two reads are never the same instance.
        val STUB: FullscreenAdFactory
            get() {
                return object : FullscreenAdFactory {
                    override fun createFullscreenAd(
                        context: Context,
                        adSlot: AdSlot,
                        adEnvironment: AdEnvironment
                    ): FullscreenAdvertisement? {
                        return null
                    }
                }
            }
    }
}
