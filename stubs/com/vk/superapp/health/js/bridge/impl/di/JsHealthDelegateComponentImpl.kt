// Stand-in for the maker's SuperApp SDK implementation module of the Health web-app bridge (com.vk.superapp.health.js.bridge.impl.di.JsHealthDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.health.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.health.js.bridge.api.di.JsHealthDelegateComponent
import com.vk.superapp.health.js.bridge.api.di.JsHealthDelegateFactory

class JsHealthDelegateComponentImpl : JsHealthDelegateComponent {

    override val jsHealthDelegateFactory: JsHealthDelegateFactory = JsHealthDelegateFactory.STUB

    class Factory : DiComponentFactory<JsHealthDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsHealthDelegateComponent = JsHealthDelegateComponentImpl()
    }
}
