// Stand-in for the maker's SuperApp SDK implementation module of the Vkclient web-app bridge (com.vk.superapp.vkclient.js.bridge.impl.di.JsVkclientDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.vkclient.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.vkclient.js.bridge.api.di.JsVkclientDelegateComponent
import com.vk.superapp.vkclient.js.bridge.api.di.JsVkclientDelegateFactory

class JsVkclientDelegateComponentImpl : JsVkclientDelegateComponent {

    override val jsVkclientDelegateFactory: JsVkclientDelegateFactory = JsVkclientDelegateFactory.STUB

    class Factory : DiComponentFactory<JsVkclientDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsVkclientDelegateComponent = JsVkclientDelegateComponentImpl()
    }
}
