/*
 * Declares a DI component that exposes the workout manager, the commands factory and the bridge
 * delegates factory. Its companion holds a stub whose three members are the matching STUB objects
 * of those types. STUB_FACTORY builds factories that hand back that single stub.
 */
package com.vk.superapp.vkworkout.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.vkworkout.VkWorkoutBridgeDelegatesFactory
import com.vk.superapp.vkworkout.VkWorkoutCommandsFactory
import com.vk.superapp.vkworkout.VkWorkoutManager

interface VkWorkoutComponent : ApplicationDiComponent {
    val vkWorkoutManager: VkWorkoutManager
    val vkWorkoutCommandsFactory: VkWorkoutCommandsFactory
    val vkWorkoutBridgeDelegatesFactory: VkWorkoutBridgeDelegatesFactory

    companion object {
        val STUB: VkWorkoutComponent = object : VkWorkoutComponent {
            // Read once when STUB is initialized, so each later read of the overrides returns
            // these same references.
            private val workoutManager = VkWorkoutManager.STUB
            private val workoutCommandsFactory = VkWorkoutCommandsFactory.STUB
            private val bridgeDelegatesFactory = VkWorkoutBridgeDelegatesFactory.STUB

            override val vkWorkoutManager: VkWorkoutManager = workoutManager
            override val vkWorkoutCommandsFactory: VkWorkoutCommandsFactory = workoutCommandsFactory
            override val vkWorkoutBridgeDelegatesFactory: VkWorkoutBridgeDelegatesFactory = bridgeDelegatesFactory
        }

        // A new factory instance is created on each access
        val STUB_FACTORY: DiComponentFactory<VkWorkoutComponent>
            get() = object : DiComponentFactory<VkWorkoutComponent> {
                // The provider is never read, so every factory, whichever access produced it,
                // returns the one shared STUB instance.
                override fun createComponent(
                    provider: DiComponentProvider
                ): VkWorkoutComponent = STUB
            }
    }
}
