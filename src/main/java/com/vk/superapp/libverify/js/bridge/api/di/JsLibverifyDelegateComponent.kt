/*
 * Supplies an application-lifetime DI component that exposes the factory for libverify bridge
 * delegates. It also offers a fallback DI factory that hands out one shared stub component, which
 * is backed by the stub delegate factory.
 */
package com.vk.superapp.libverify.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsLibverifyDelegateComponent : ApplicationPermanentDiComponent {

    val jsLibverifyBridgeFactory: JsLibverifyDelegateFactory

    companion object {

        private val STUB = object : JsLibverifyDelegateComponent {
            private val bridgeFactory = JsLibverifyDelegateFactory.STUB

            override val jsLibverifyBridgeFactory: JsLibverifyDelegateFactory
                get() = bridgeFactory
        }

        /**
         * Each read builds a new factory object, but createComponent ignores the provider and
         * returns the same STUB.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsLibverifyDelegateComponent>
            get() = object : DiComponentFactory<JsLibverifyDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsLibverifyDelegateComponent =
                    STUB
            }
    }
}
