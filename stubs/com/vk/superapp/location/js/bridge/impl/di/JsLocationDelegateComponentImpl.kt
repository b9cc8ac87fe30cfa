// Stand-in for the maker's SuperApp SDK implementation module of the Location web-app bridge (com.vk.superapp.location.js.bridge.impl.di.JsLocationDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.location.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.location.js.bridge.api.di.JsLocationDelegateComponent
import com.vk.superapp.location.js.bridge.api.di.JsLocationDelegateFactory

class JsLocationDelegateComponentImpl : JsLocationDelegateComponent {

    override fun getJsLocationDelegateFactory(): JsLocationDelegateFactory = JsLocationDelegateFactory.STUB

    class Factory : DiComponentFactory<JsLocationDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsLocationDelegateComponent = JsLocationDelegateComponentImpl()
    }
}
