/*
 * Declares the DI component that supplies a JsLocationDelegateFactory. It also provides a stub
 * component whose factory is always JsLocationDelegateFactory.STUB.
 */
package com.vk.superapp.location.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsLocationDelegateComponent : ApplicationPermanentDiComponent {
    fun getJsLocationDelegateFactory(): JsLocationDelegateFactory

    companion object {
        /**
         * One shared stub instance, returned by every factory from STUB_DI_FACTORY whatever
         * provider is passed.
         */
        private val stubComponent: JsLocationDelegateComponent =
            object : JsLocationDelegateComponent {
                override fun getJsLocationDelegateFactory(): JsLocationDelegateFactory =
                    JsLocationDelegateFactory.STUB
            }

        /**
         * The getter builds a new factory object on each access, but all of them return the same
         * stubComponent.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsLocationDelegateComponent>
            get() = object : DiComponentFactory<JsLocationDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsLocationDelegateComponent = stubComponent
            }
    }
}
