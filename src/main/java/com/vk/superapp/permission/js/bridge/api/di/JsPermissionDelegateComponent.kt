/*
 * DI component that exposes the permission delegate factory, plus a stub setup whose factory is
 * always the stub delegate factory.
 */
package com.vk.superapp.permission.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsPermissionDelegateComponent : ApplicationPermanentDiComponent {
    val jsPermissionDelegateFactory: JsPermissionDelegateFactory

    companion object {
        private val STUB = object : JsPermissionDelegateComponent {
            override val jsPermissionDelegateFactory: JsPermissionDelegateFactory = JsPermissionDelegateFactory.STUB
        }

        /**
         * Each read builds a new factory object, but all of them return the one shared STUB
         * component and ignore the provider.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsPermissionDelegateComponent>
            get() = object : DiComponentFactory<JsPermissionDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsPermissionDelegateComponent {
                    return STUB
                }
            }
    }
}
