/*
 * Supplies an application-lifetime DI component that exposes the factory for JS health delegates.
 * STUB_DI_FACTORY builds a component whose factory is the stub factory.
 */
package com.vk.superapp.health.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsHealthDelegateComponent : ApplicationPermanentDiComponent {

    val jsHealthDelegateFactory: JsHealthDelegateFactory

    companion object {

        private val STUB_INSTANCE = object : JsHealthDelegateComponent {

            override val jsHealthDelegateFactory: JsHealthDelegateFactory =
                JsHealthDelegateFactory.STUB

        }

        /**
         * Each read creates a new factory object, but every one returns the same STUB_INSTANCE, so
         * all callers share one stub component.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsHealthDelegateComponent>
            get() = object : DiComponentFactory<JsHealthDelegateComponent> {

                override fun createComponent(
                    provider: DiComponentProvider,
                ): JsHealthDelegateComponent = STUB_INSTANCE

            }
    }
}
