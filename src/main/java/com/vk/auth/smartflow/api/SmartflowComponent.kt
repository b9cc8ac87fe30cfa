/*
 * Exposes the verification repository and the router as one DI component, and its companion object
 * supplies stub versions of both.
 */
package com.vk.auth.smartflow.api

import com.vk.auth.smartflow.api.stubs.MethodSelectorRepositoryStub
import com.vk.auth.smartflow.api.stubs.SmartflowRouterStub
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface SmartflowComponent : ApplicationDiComponent {

    val repository: MethodSelectorRepository

    val smartflowRouter: SmartflowRouter

    companion object {
        /**
         * Declared as a getter, so each read builds a new anonymous component with its own stub
         * instances.
         */
        val STUB: SmartflowComponent
            get() = object : SmartflowComponent {
                // Kotlin lets a val override narrow the declared type to the stub class.
                override val repository: MethodSelectorRepositoryStub = MethodSelectorRepositoryStub()
                override val smartflowRouter: SmartflowRouterStub = SmartflowRouterStub()
            }

        val STUB_FACTORY: DiComponentFactory<SmartflowComponent>
            get() = object : DiComponentFactory<SmartflowComponent> {
                // Ignores the provider and reads STUB, so every call returns a new stub component.
                override fun createComponent(provider: DiComponentProvider): SmartflowComponent = STUB
            }
    }
}
