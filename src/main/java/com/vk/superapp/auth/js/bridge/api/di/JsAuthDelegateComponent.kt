/*
 * Declares the application-permanent DI component that exposes a JsAuthDelegateFactory, along with
 * a stub fallback.
 */
package com.vk.superapp.auth.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsAuthDelegateComponent : ApplicationPermanentDiComponent {

    val jsAuthDelegateFactory: JsAuthDelegateFactory

    companion object {
        /**
         * A single shared stub component whose factory is JsAuthDelegateFactory.STUB.
         */
        private val STUB = object : JsAuthDelegateComponent {
            override val jsAuthDelegateFactory = JsAuthDelegateFactory.STUB
        }

        /**
         * Declared as a getter, so each read builds a new DiComponentFactory object. Every one of
         * them ignores the provider and returns the same STUB component.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsAuthDelegateComponent>
            get() = object : DiComponentFactory<JsAuthDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsAuthDelegateComponent {
                    return STUB
                }
            }
    }
}
