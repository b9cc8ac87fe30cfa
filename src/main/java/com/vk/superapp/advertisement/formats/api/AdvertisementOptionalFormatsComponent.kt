/*
 * Declares a DI component that may supply optional sticky banner and fullscreen ad delegates and
 * reports whether they exist. It also initializes the optional ad feature for an Activity,
 * reporting failures through a callback that takes an error code and a message. The companion
 * offers a DI factory whose components are stubs with no delegates.
 */
package com.vk.superapp.advertisement.formats.api

import android.app.Activity
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.advertisement.api.fullscreenad.FullscreenAdTypeDelegate
import com.vk.superapp.advertisement.api.stickybannerad.StickyBannerTypeDelegate

public interface AdvertisementOptionalFormatsComponent : ApplicationDiComponent {

    /**
     * The stub sets this to false and returns null from both delegate providers.
     */
    public val isOptionalDelegatesAvailable: Boolean

    public fun provideOptionalStickyBannerDelegate(): StickyBannerTypeDelegate?

    public fun provideOptionalFullscreenDelegate(): FullscreenAdTypeDelegate?

    public fun initializeOptionalAdFeature(activity: Activity, onError: (errorType: Int, errorMessage: String) -> Unit)

    public companion object {

        // Each read builds a new factory, and createComponent ignores the provider it is given.
        public val STUB_DI_FACTORY: DiComponentFactory<AdvertisementOptionalFormatsComponent>
            get() = object : DiComponentFactory<AdvertisementOptionalFormatsComponent> {
                override fun createComponent(provider: DiComponentProvider): AdvertisementOptionalFormatsComponent = STUB
            }

        // This is private, so it can only be reached through STUB_DI_FACTORY.
        private val STUB: AdvertisementOptionalFormatsComponent
            get() = object : AdvertisementOptionalFormatsComponent {
                override val isOptionalDelegatesAvailable: Boolean = false

                override fun provideOptionalStickyBannerDelegate(): StickyBannerTypeDelegate? = null
                override fun provideOptionalFullscreenDelegate(): FullscreenAdTypeDelegate? = null
                // The stub never invokes onError.
                override fun initializeOptionalAdFeature(
                    activity: Activity,
                    onError: (errorType: Int, errorMessage: String) -> Unit,
                ) { /* no-op */
                }
            }
    }
}
