/*
 * Exposes the JS auth delegate factory through the DI component framework: Factory builds the
 * component, and the component creates its JsAuthDelegateFactoryImpl through the singleInstance
 * delegate.
 */
package com.vk.superapp.auth.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.dependency.singleInstance
import com.vk.superapp.auth.js.bridge.api.di.JsAuthDelegateComponent
import com.vk.superapp.auth.js.bridge.api.di.JsAuthDelegateFactory

class JsAuthDelegateComponentImpl : JsAuthDelegateComponent {

    override val jsAuthDelegateFactory: JsAuthDelegateFactory by singleInstance { createFactory() }

    class Factory : DiComponentFactory<JsAuthDelegateComponent> {
        /**
         * The provider is not consulted, since the component needs nothing from it; each call
         * returns a new component.
         */
        override fun createComponent(provider: DiComponentProvider): JsAuthDelegateComponent {
            return JsAuthDelegateComponentImpl()
        }
    }

    private companion object {
        fun createFactory(): JsAuthDelegateFactoryImpl {
            return JsAuthDelegateFactoryImpl()
        }
    }

}
