// Stand-in for the maker's SuperApp SDK implementation module of the Vibration web-app bridge (com.vk.superapp.vibration.js.bridge.impl.di.JsVibrationDelegateComponentImpl):
// that module is not part of this build, so the component hands out the bridge's own stub delegates (each method answers as unsupported).
package com.vk.superapp.vibration.js.bridge.impl.di

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.vibration.js.bridge.api.di.JsVibrationDelegateComponent
import com.vk.superapp.vibration.js.bridge.api.di.JsVibrationDelegateFactory

class JsVibrationDelegateComponentImpl : JsVibrationDelegateComponent {

    override val jsVibrationDelegateFactory: JsVibrationDelegateFactory = JsVibrationDelegateFactory.STUB

    class Factory : DiComponentFactory<JsVibrationDelegateComponent> {
        override fun createComponent(provider: DiComponentProvider): JsVibrationDelegateComponent = JsVibrationDelegateComponentImpl()
    }
}
