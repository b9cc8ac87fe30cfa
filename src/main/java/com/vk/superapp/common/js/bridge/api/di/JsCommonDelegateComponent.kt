/*
 * Exposes the JS delegate factory as an application-wide DI component, with a fallback that builds
 * a fixed stub component whose factory is JsCommonDelegateFactory.STUB.
 */
package com.vk.superapp.common.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsCommonDelegateComponent : ApplicationPermanentDiComponent {

    val jsCommonDelegateFactory: JsCommonDelegateFactory

    companion object {
        /**
         * One shared instance, so every stub DI factory yields this same component and the same
         * stub delegate factory.
         */
        private val STUB = object : JsCommonDelegateComponent {
            override val jsCommonDelegateFactory: JsCommonDelegateFactory = JsCommonDelegateFactory.STUB
        }

        // A new factory is handed out on each access; every factory returns the same stub component.
        val STUB_DI_FACTORY: DiComponentFactory<JsCommonDelegateComponent>
            get() = object : DiComponentFactory<JsCommonDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsCommonDelegateComponent = STUB
            }
    }
}
