/*
 * Exposes the auto-login service factory through the DI graph. Its companion supplies a fallback
 * component factory whose component always returns the throwing stub service factory.
 */
package com.vk.autologin.di

import com.vk.autologin.VkAutoLoginServiceFactory
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface VkAutoLoginComponent : ApplicationDiComponent {

    companion object {
        private val STUB = object : VkAutoLoginComponent {
            override val autologinServiceFactory: VkAutoLoginServiceFactory
                get() = VkAutoLoginServiceFactory.STUB
        }

        /**
         * This is a getter, so each read builds a new factory object, yet every one of them
         * returns the same shared stub component.
         */
        val STUB_FACTORY: DiComponentFactory<VkAutoLoginComponent>
            get() = object : DiComponentFactory<VkAutoLoginComponent> {
                override fun createComponent(provider: DiComponentProvider): VkAutoLoginComponent {
                    return STUB
                }
            }
    }

    val autologinServiceFactory: VkAutoLoginServiceFactory
}
