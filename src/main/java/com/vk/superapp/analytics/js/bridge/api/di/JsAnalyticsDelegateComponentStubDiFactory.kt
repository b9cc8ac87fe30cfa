/*
 * DI factory that ignores the provider and always returns the one shared stub component held in
 * the component's companion.
 */
package com.vk.superapp.analytics.js.bridge.api.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

internal class JsAnalyticsDelegateComponentStubDiFactory : DiComponentFactory<JsAnalyticsDelegateComponent> {

    override fun createComponent(provider: DiComponentProvider): JsAnalyticsDelegateComponent =
        JsAnalyticsDelegateComponent.stub
}
