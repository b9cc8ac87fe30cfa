/*
 * DI component that builds a JsCoreDelegateFactoryImpl through a DiDependency and exposes it as
 * the public jsCoreDelegateFactory. Its nested Factory lets the DI framework create the component,
 * and it does so without reading anything from the provider.
 */
package com.vk.superapp.core.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.dependency.DiDependency
import com.vk.di.dependency.newInstance
import com.vk.superapp.core.js.bridge.api.di.JsCoreDelegateComponent
import com.vk.superapp.core.js.bridge.api.di.JsCoreDelegateFactory

internal class JsCoreDelegateComponentImpl : JsCoreDelegateComponent {

    internal class Factory : DiComponentFactory<JsCoreDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsCoreDelegateComponent =
            JsCoreDelegateComponentImpl()
    }

    private val jsCoreDelegateFactoryDependency: DiDependency<JsCoreDelegateFactoryImpl> = newInstance {
        createJsCoreDelegateFactory()
    }

    private fun createJsCoreDelegateFactory(): JsCoreDelegateFactoryImpl =
        JsCoreDelegateFactoryImpl()

    /**
     * Reading this property goes through the dependency's property delegate rather than a stored
     * field.
     */
    override val jsCoreDelegateFactory: JsCoreDelegateFactory by jsCoreDelegateFactoryDependency
}
