/*
 * Defines an application-wide DI component that exposes a JsAdsDelegateFactory. It also provides a
 * stub fallback whose factories always yield one shared component wired to
 * JsAdsDelegateFactory.STUB.
 */
package com.vk.superapp.ads.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsAdsDelegateComponent : ApplicationPermanentDiComponent {
    val jsAdsDelegateFactory: JsAdsDelegateFactory

    companion object {
        /**
         * Created once with the companion object, so every stub factory returns this same
         * instance.
         */
        private val stubComponent = object : JsAdsDelegateComponent {
            override val jsAdsDelegateFactory: JsAdsDelegateFactory = JsAdsDelegateFactory.STUB
        }

        // A new factory on every access, each handing out the shared stub component
        val STUB_DI_FACTORY: DiComponentFactory<JsAdsDelegateComponent>
            get() = object : DiComponentFactory<JsAdsDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider) = stubComponent
            }
    }
}
