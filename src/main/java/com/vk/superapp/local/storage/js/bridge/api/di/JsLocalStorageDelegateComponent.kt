/*
 * Exposes the factory that builds JS local storage delegates as an application-wide DI component,
 * and offers a fallback DI factory whose components hand out the stub delegate factory.
 */
package com.vk.superapp.local.storage.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsLocalStorageDelegateComponent : ApplicationPermanentDiComponent {

    val jsLocalStorageDelegateFactory: JsLocalStorageDelegateFactory

    companion object {

        /**
         * Created once with the companion, so every component returned by STUB_DI_FACTORY is this
         * same instance.
         */
        private val stub: JsLocalStorageDelegateComponent =
            object : JsLocalStorageDelegateComponent {
                // Points at the factory's STUB, so delegates come from
                // JsLocalStorageDelegate.getStub with the bridge alone.
                override val jsLocalStorageDelegateFactory: JsLocalStorageDelegateFactory =
                    JsLocalStorageDelegateFactory.STUB
            }

        // A new factory on each access; every factory returns the same stub
        val STUB_DI_FACTORY: DiComponentFactory<JsLocalStorageDelegateComponent>
            get() = object : DiComponentFactory<JsLocalStorageDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsLocalStorageDelegateComponent {
                    return stub
                }
            }
    }
}
