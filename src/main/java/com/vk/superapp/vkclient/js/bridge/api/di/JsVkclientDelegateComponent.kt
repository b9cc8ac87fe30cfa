/*
 * Declares the DI component that exposes a JsVkclientDelegateFactory, together with a stub
 * fallback whose factory yields stub delegates.
 */
package com.vk.superapp.vkclient.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsVkclientDelegateComponent : ApplicationPermanentDiComponent {
    val jsVkclientDelegateFactory: JsVkclientDelegateFactory

    companion object {
        /**
         * A single shared instance that is backed by the stub factory.
         */
        private val STUB = object : JsVkclientDelegateComponent {
            override val jsVkclientDelegateFactory: JsVkclientDelegateFactory = JsVkclientDelegateFactory.STUB
        }

        /**
         * The getter builds a new factory object on each access, yet every one ignores the
         * provider and returns the same STUB.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsVkclientDelegateComponent>
            get() = object : DiComponentFactory<JsVkclientDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider) = STUB
            }
    }
}
