// Stand-in for the maker's SuperApp SDK implementation module of the Permission web-app bridge (com.vk.superapp.permission.js.bridge.impl.di.JsPermissionDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.permission.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.permission.js.bridge.api.di.JsPermissionDelegateComponent
import com.vk.superapp.permission.js.bridge.api.di.JsPermissionDelegateFactory

class JsPermissionDelegateComponentImpl : JsPermissionDelegateComponent {

    override val jsPermissionDelegateFactory: JsPermissionDelegateFactory = JsPermissionDelegateFactory.STUB

    class Factory : DiComponentFactory<JsPermissionDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsPermissionDelegateComponent = JsPermissionDelegateComponentImpl()
    }
}
