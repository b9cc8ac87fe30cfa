/*
 * Exposes a FullscreenAdFactoryProvider as an application DI component and offers a stub fallback.
 * STUB_DI_FACTORY builds a component whose provider is FullscreenAdFactoryProvider.STUB.
 */
package com.vk.superapp.advertisement.api.di.fullscreen_ad

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface FullscreenAdFactoryComponent : ApplicationDiComponent {
    val fullscreenAdFactoryProvider: FullscreenAdFactoryProvider

    companion object {
        /**
         * This is a getter rather than a stored value, so each read builds a new anonymous
         * component.
         */
        private val STUB: FullscreenAdFactoryComponent
            get() = object : FullscreenAdFactoryComponent {
                override val fullscreenAdFactoryProvider: FullscreenAdFactoryProvider
                    get() = FullscreenAdFactoryProvider.STUB
            }

        val STUB_DI_FACTORY
            get() = object : DiComponentFactory<FullscreenAdFactoryComponent> {
                // The DiComponentProvider argument is ignored.
                override fun createComponent(provider: DiComponentProvider): FullscreenAdFactoryComponent = STUB
            }
    }
}
