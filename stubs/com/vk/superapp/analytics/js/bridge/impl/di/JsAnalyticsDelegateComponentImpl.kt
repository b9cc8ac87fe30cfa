// Stand-in for the maker's SuperApp SDK implementation module of the Analytics web-app bridge (com.vk.superapp.analytics.js.bridge.impl.di.JsAnalyticsDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.analytics.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.analytics.js.bridge.api.di.JsAnalyticsDelegateComponent
import com.vk.superapp.analytics.js.bridge.api.di.JsAnalyticsDelegateFactory

class JsAnalyticsDelegateComponentImpl : JsAnalyticsDelegateComponent {

    override val jsAnalyticsDelegateFactory: JsAnalyticsDelegateFactory = JsAnalyticsDelegateFactory.STUB

    class Factory : DiComponentFactory<JsAnalyticsDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsAnalyticsDelegateComponent = JsAnalyticsDelegateComponentImpl()
    }
}
