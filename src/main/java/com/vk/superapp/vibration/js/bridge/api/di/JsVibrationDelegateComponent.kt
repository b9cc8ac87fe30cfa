/*
 * Defines a DI component that supplies the factory for JS vibration delegates, plus a stub
 * fallback. STUB_DI_FACTORY gives a factory that always returns one shared stub component, whose
 * factory is JsVibrationDelegateFactory.STUB.
 */
package com.vk.superapp.vibration.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsVibrationDelegateComponent : ApplicationPermanentDiComponent {

    val jsVibrationDelegateFactory: JsVibrationDelegateFactory

    companion object{
        /**
         * Created once with the companion, so every stub factory returns this same instance.
         */
        private val stub = object : JsVibrationDelegateComponent {
            private val delegateFactory = JsVibrationDelegateFactory.STUB
            override val jsVibrationDelegateFactory: JsVibrationDelegateFactory
                get() = delegateFactory
        }

        /**
         * Each read builds a new factory object, but createComponent ignores the provider and
         * returns the same stub.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsVibrationDelegateComponent>
            get() = object : DiComponentFactory<JsVibrationDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsVibrationDelegateComponent = stub
            }
    }

}
