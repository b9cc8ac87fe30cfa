// Stand-in for the maker's SuperApp SDK implementation module of the LocalStorage web-app bridge (com.vk.superapp.local.storage.js.bridge.impl.di.JsLocalStorageDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.local.storage.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.local.storage.js.bridge.api.di.JsLocalStorageDelegateComponent
import com.vk.superapp.local.storage.js.bridge.api.di.JsLocalStorageDelegateFactory

class JsLocalStorageDelegateComponentImpl : JsLocalStorageDelegateComponent {

    override val jsLocalStorageDelegateFactory: JsLocalStorageDelegateFactory = JsLocalStorageDelegateFactory.STUB

    class Factory : DiComponentFactory<JsLocalStorageDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsLocalStorageDelegateComponent = JsLocalStorageDelegateComponentImpl()
    }
}
