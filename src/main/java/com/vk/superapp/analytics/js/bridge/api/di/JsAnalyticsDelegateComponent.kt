/*
 * Dependency-injection component that supplies the delegate factory, with a shared stub component
 * and a DI factory that yields it.
 */
package com.vk.superapp.analytics.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory

interface JsAnalyticsDelegateComponent : ApplicationPermanentDiComponent {

    val jsAnalyticsDelegateFactory: JsAnalyticsDelegateFactory

    companion object {

        internal val stub = JsAnalyticsDelegateComponentStub()

        /**
         * Each access builds a new factory object, but every one of them returns the same stub
         * instance.
         */
        val STUB_DI_FACTORY: DiComponentFactory<JsAnalyticsDelegateComponent>
            get() = JsAnalyticsDelegateComponentStubDiFactory()
    }
}
