/*
 * Declares a DI component that exposes one VkAnalyticsFactory, and a stub factory whose component
 * always returns VkAnalyticsFactory.STUB, so every tracker it creates does nothing.
 */
package com.vk.superapp.navigation.api.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

/**
 * Класс для создания аналитики в веб-view
 */
interface VkAnalyticsComponent : ApplicationDiComponent {

    val analyticsFactory: VkAnalyticsFactory

    companion object {
        /**
         * The getter makes a new factory object on each read, but every factory returns the one
         * shared stubComponent.
         */
        val STUB_FACTORY
            get() = object : DiComponentFactory<VkAnalyticsComponent> {
                override fun createComponent(provider: DiComponentProvider): VkAnalyticsComponent {
                    return stubComponent
                }
            }

        private val stubComponent = object : VkAnalyticsComponent {
            override val analyticsFactory: VkAnalyticsFactory
                get() = VkAnalyticsFactory.STUB
        }
    }
}
