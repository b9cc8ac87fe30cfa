/*
 * Declares an application-wide DI component whose one member is a JsCoreDelegateFactory. It also
 * holds a fallback component that exposes JsCoreDelegateFactory.STUB, which STUB_DI_FACTORY hands
 * out wherever a DiComponentFactory is expected.
 */
package com.vk.superapp.core.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface JsCoreDelegateComponent : ApplicationPermanentDiComponent {

    companion object {
        /**
         * Created once with the companion object, so every factory from STUB_DI_FACTORY returns
         * this same instance.
         */
        private val stubComponent = object : JsCoreDelegateComponent {

            override val jsCoreDelegateFactory: JsCoreDelegateFactory = JsCoreDelegateFactory.STUB

        }

        // A new factory instance is created on every access; all of them return the same stub component
        val STUB_DI_FACTORY: DiComponentFactory<JsCoreDelegateComponent>
            get() = object : DiComponentFactory<JsCoreDelegateComponent> {
                override fun createComponent(provider: DiComponentProvider): JsCoreDelegateComponent {
                    return stubComponent
                }
            }
    }

    /**
     * A real component must supply this member, while the stub supplies
     * JsCoreDelegateFactory.STUB.
     */
    val jsCoreDelegateFactory: JsCoreDelegateFactory
}
