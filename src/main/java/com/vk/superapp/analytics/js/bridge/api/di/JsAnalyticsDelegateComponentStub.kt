/*
 * Stub component whose factory is the stub delegate factory.
 */
package com.vk.superapp.analytics.js.bridge.api.di

internal class JsAnalyticsDelegateComponentStub : JsAnalyticsDelegateComponent {

    override val jsAnalyticsDelegateFactory = JsAnalyticsDelegateFactory.STUB
}
