/*
 * Declares a DI component that exposes a QrAuthRouter. Its stub router never opens anything:
 * openQrAuthPopupIfPossible always returns false. STUB_FACTORY hands back one shared stub for
 * every provider.
 */
package com.vk.qr.auth.di

import androidx.fragment.app.FragmentManager
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.qr.auth.QrAuthRouter

interface QrAuthComponent : ApplicationDiComponent {

    val qrAuthRouter: QrAuthRouter

    companion object {
        private val stub = object : QrAuthComponent {

            override val qrAuthRouter: QrAuthRouter = object : QrAuthRouter {
                override fun openQrAuthPopupIfPossible(
                    fm: FragmentManager,
                    shouldUpscaleFonts: Boolean
                ): Boolean = false
            }
        }

        val STUB_FACTORY: DiComponentFactory<QrAuthComponent> = object : DiComponentFactory<QrAuthComponent> {
            // The provider argument is ignored, so every created component is the same stub
            // object.
            override fun createComponent(provider: DiComponentProvider): QrAuthComponent = stub
        }
    }
}
