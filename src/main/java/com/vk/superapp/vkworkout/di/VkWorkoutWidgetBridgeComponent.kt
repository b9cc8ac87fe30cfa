/*
 * Declares a DI component that exposes only the widget manager proxy. It pairs that component with
 * a stub backed by VkWorkoutWidgetManagerProxy.STUB and with factories that hand back that stub.
 */
package com.vk.superapp.vkworkout.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.vkworkout.VkWorkoutWidgetManagerProxy

interface VkWorkoutWidgetBridgeComponent : ApplicationDiComponent {
    val vkWorkoutWidgetManagerProxy: VkWorkoutWidgetManagerProxy

    companion object {
        val STUB: VkWorkoutWidgetBridgeComponent = object : VkWorkoutWidgetBridgeComponent {
            private val widgetManagerProxy = VkWorkoutWidgetManagerProxy.STUB

            override val vkWorkoutWidgetManagerProxy: VkWorkoutWidgetManagerProxy = widgetManagerProxy
        }

        // A new factory instance is created on each access
        val STUB_FACTORY: DiComponentFactory<VkWorkoutWidgetBridgeComponent>
            get() = object : DiComponentFactory<VkWorkoutWidgetBridgeComponent> {
                // The provider argument is ignored, and each call returns the same STUB object
                // rather than building a new component.
                override fun createComponent(
                    provider: DiComponentProvider
                ): VkWorkoutWidgetBridgeComponent = STUB
            }
    }
}
