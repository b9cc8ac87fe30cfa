/*
 * Declares the DI component that exposes the steps manager, the commands factory and the bridge
 * delegates factory. It also provides a shared STUB component, plus two factory forms
 * (STUB_FACTORY and StubFactory) that both hand back that same STUB.
 */
package com.vk.superapp.vksteps.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.vksteps.VkStepsBridgeDelegatesFactory
import com.vk.superapp.vksteps.VkStepsCommandsFactory
import com.vk.superapp.vksteps.VkStepsManager

interface VkStepsComponent: ApplicationDiComponent {

    val vkStepsManager: VkStepsManager
    val vkStepsCommandsFactory: VkStepsCommandsFactory
    val vkStepsBridgeDelegatesFactory: VkStepsBridgeDelegatesFactory

    companion object {

        // A new factory is created on every access
        val STUB_FACTORY: DiComponentFactory<VkStepsComponent>
            get() = object : DiComponentFactory<VkStepsComponent> {
                // Ignores the given provider, so every component it creates is the one STUB
                // object.
                override fun createComponent(provider: DiComponentProvider): VkStepsComponent {
                    return STUB
                }
            }

        /**
         * Created once, when the companion object is initialized. Each property is set to the
         * matching type's own STUB value.
         */
        val STUB: VkStepsComponent = object : VkStepsComponent {
            override val vkStepsManager: VkStepsManager = VkStepsManager.STUB
            override val vkStepsCommandsFactory: VkStepsCommandsFactory = VkStepsCommandsFactory.STUB
            override val vkStepsBridgeDelegatesFactory: VkStepsBridgeDelegatesFactory = VkStepsBridgeDelegatesFactory.STUB
        }
    }

    /**
     * Class form of STUB_FACTORY. Every instance also ignores the provider and returns the shared
     * STUB.
     */
    class StubFactory: DiComponentFactory<VkStepsComponent> {
        override fun createComponent(provider: DiComponentProvider): VkStepsComponent {
            return STUB
        }
    }
}
