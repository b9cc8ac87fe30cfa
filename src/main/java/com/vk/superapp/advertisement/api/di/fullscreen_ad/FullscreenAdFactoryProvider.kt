/*
 * Builds a FullscreenAdFactory from a list of optional type delegates. STUB is the provider that
 * the stub FullscreenAdFactoryComponent hands out.
 */
package com.vk.superapp.advertisement.api.di.fullscreen_ad

import com.vk.superapp.advertisement.api.fullscreenad.FullscreenAdFactory
import com.vk.superapp.advertisement.api.fullscreenad.FullscreenAdTypeDelegate

interface FullscreenAdFactoryProvider {
    fun create(optionalDelegates: List<FullscreenAdTypeDelegate>): FullscreenAdFactory

    companion object {
        val STUB
            get() = object : FullscreenAdFactoryProvider {
                // The delegate list is ignored, whether it is empty or not, and
                // FullscreenAdFactory.STUB is always returned.
                override fun create(optionalDelegates: List<FullscreenAdTypeDelegate>): FullscreenAdFactory =
                    FullscreenAdFactory.STUB
            }
    }
}
