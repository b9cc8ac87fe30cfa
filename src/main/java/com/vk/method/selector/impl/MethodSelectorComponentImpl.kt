/*
 * Wires the method selector into the DI framework: the nested Factory builds the component, and
 * the component exposes its router through the newInstance delegate, with MethodSelectorRouterImpl
 * as its builder.
 */
package com.vk.method.selector.impl

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.dependency.newInstance
import com.vk.method.selector.api.MethodSelectorComponent
import com.vk.method.selector.api.MethodSelectorRouter

internal class MethodSelectorComponentImpl : MethodSelectorComponent {

    override val router: MethodSelectorRouter by newInstance { MethodSelectorRouterImpl() }

    class Factory : DiComponentFactory<MethodSelectorComponent> {
        /**
         * Each call returns a new component; the provider argument is not read here.
         */
        override fun createComponent(provider: DiComponentProvider): MethodSelectorComponent {
            return MethodSelectorComponentImpl()
        }
    }

}
