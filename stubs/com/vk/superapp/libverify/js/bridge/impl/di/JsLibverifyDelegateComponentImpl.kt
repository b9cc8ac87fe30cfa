// Stand-in for the maker's SuperApp SDK implementation module of the Libverify web-app bridge (com.vk.superapp.libverify.js.bridge.impl.di.JsLibverifyDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.libverify.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.libverify.js.bridge.api.di.JsLibverifyDelegateComponent
import com.vk.superapp.libverify.js.bridge.api.di.JsLibverifyDelegateFactory

class JsLibverifyDelegateComponentImpl : JsLibverifyDelegateComponent {

    override val jsLibverifyBridgeFactory: JsLibverifyDelegateFactory = JsLibverifyDelegateFactory.STUB

    class Factory : DiComponentFactory<JsLibverifyDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsLibverifyDelegateComponent = JsLibverifyDelegateComponentImpl()
    }
}
