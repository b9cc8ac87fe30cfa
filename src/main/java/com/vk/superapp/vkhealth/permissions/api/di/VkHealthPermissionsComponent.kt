/*
 * Exposes the VK Health permissions manager through an application DI component, and offers a
 * ready stub component plus a factory that hands it out.
 */
package com.vk.superapp.vkhealth.permissions.api.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.vkhealth.permissions.api.VkHealthPermissionsManager

interface VkHealthPermissionsComponent : ApplicationDiComponent {
    val vkHealthPermissionsManager: VkHealthPermissionsManager

    companion object {
        val STUB: VkHealthPermissionsComponent = object : VkHealthPermissionsComponent {
            override val vkHealthPermissionsManager: VkHealthPermissionsManager = VkHealthPermissionsManager.STUB
        }

        /**
         * The getter builds a new factory object on each access, but every factory ignores the
         * provider and returns the same STUB instance.
         */
        val STUB_FACTORY: DiComponentFactory<VkHealthPermissionsComponent>
            get() = object : DiComponentFactory<VkHealthPermissionsComponent> {
                override fun createComponent(provider: DiComponentProvider): VkHealthPermissionsComponent {
                    return STUB
                }
            }
    }
}
