/*
 * Declares the DI component that exposes the white-label auth service and router. It also supplies
 * a fallback factory that returns a do-nothing component backed by the stub service and router.
 */
package com.vk.whitelabelauth.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface WhiteLabelAuthComponent : ApplicationDiComponent {

    val whiteLabelAuthService: WhiteLabelAuthService

    val whiteLabelAuthRouter: WhiteLabelAuthRouter

    companion object {
        private val STUB = object : WhiteLabelAuthComponent {
            override val whiteLabelAuthService: WhiteLabelAuthService
                get() = WhiteLabelAuthService.STUB
            override val whiteLabelAuthRouter: WhiteLabelAuthRouter
                get() = WhiteLabelAuthRouter.STUB
        }

        /**
         * Each access builds a new factory object, but every factory returns the same STUB
         * instance.
         */
        val STUB_FACTORY: DiComponentFactory<WhiteLabelAuthComponent>
            get() = object : DiComponentFactory<WhiteLabelAuthComponent> {
                override fun createComponent(provider: DiComponentProvider): WhiteLabelAuthComponent = STUB
            }
    }
}
