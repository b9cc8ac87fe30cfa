/*
 * Builds the DI component that exposes a JsCommonDelegateFactory: the nested Factory constructs
 * the component, and the component's public property reads through a dependency holder whose
 * lambda creates a JsCommonDelegateFactoryImpl.
 */
package com.vk.superapp.common.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.dependency.newInstance
import com.vk.superapp.common.js.bridge.api.di.JsCommonDelegateComponent
import com.vk.superapp.common.js.bridge.api.di.JsCommonDelegateFactory

internal class JsCommonDelegateComponentImpl : JsCommonDelegateComponent {

    /**
     * The lambda only describes how to build the factory; when and how often it runs is decided by
     * newInstance.
     */
    private val jsCommonDelegateFactoryDependency = newInstance { createJsCommonDelegateFactory() }
    override val jsCommonDelegateFactory: JsCommonDelegateFactory by jsCommonDelegateFactoryDependency

    class Factory : DiComponentFactory<JsCommonDelegateComponent> {
        /**
         * The provider is not used, because the component needs no other dependencies to build its
         * factory.
         */
        override fun createComponent(provider: DiComponentProvider): JsCommonDelegateComponent = JsCommonDelegateComponentImpl()
    }

    private fun createJsCommonDelegateFactory(): JsCommonDelegateFactoryImpl {
        return JsCommonDelegateFactoryImpl()
    }
}
