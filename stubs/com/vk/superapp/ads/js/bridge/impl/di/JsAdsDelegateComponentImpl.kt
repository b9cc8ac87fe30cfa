// Stand-in for the maker's SuperApp SDK implementation module of the Ads web-app bridge (com.vk.superapp.ads.js.bridge.impl.di.JsAdsDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.ads.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.ads.js.bridge.api.di.JsAdsDelegateComponent
import com.vk.superapp.ads.js.bridge.api.di.JsAdsDelegateFactory

class JsAdsDelegateComponentImpl : JsAdsDelegateComponent {

    override val jsAdsDelegateFactory: JsAdsDelegateFactory = JsAdsDelegateFactory.STUB

    class Factory : DiComponentFactory<JsAdsDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsAdsDelegateComponent = JsAdsDelegateComponentImpl()
    }
}
