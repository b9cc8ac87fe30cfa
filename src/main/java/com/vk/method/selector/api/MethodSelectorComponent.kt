/*
 * Declares a DI component that supplies a MethodSelectorRouter, with companion STUB and
 * STUB_FACTORY variants whose router does nothing on showSelector.
 */
package com.vk.method.selector.api

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.method.selector.api.stub.MethodSelectorRouterStub

interface MethodSelectorComponent : ApplicationDiComponent {
    val router: MethodSelectorRouter

    companion object {
        /**
         * This is a getter, not a stored value, so each read builds a new factory. Each
         * createComponent call reads STUB, so it also returns a new component.
         */
        val STUB_FACTORY
            get() = object : DiComponentFactory<MethodSelectorComponent> {
                override fun createComponent(
                    provider: DiComponentProvider
                ): MethodSelectorComponent = STUB
            }

        /**
         * Recomputed on every read, so two reads never give the same instance; compare these
         * components by behaviour, not identity.
         */
        val STUB
            get() = object : MethodSelectorComponent {
                override val router: MethodSelectorRouter = MethodSelectorRouterStub()
            }
    }
}
