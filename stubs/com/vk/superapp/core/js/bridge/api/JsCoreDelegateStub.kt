// Stand-in for the VK SuperApp SDK's com.vk.superapp.core.js.bridge.api.JsCoreDelegateStub (the maker's own SDK): with no core module
// wired, only the fragment change reaches the page (ChangeFragment is the one pushed event the tree declares); hide and restore go nowhere.
package com.vk.superapp.core.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.core.js.bridge.api.events.ChangeFragment

class JsCoreDelegateStub(private val bridge: BaseJsBridge) : JsCoreDelegate {

    override fun sendVKWebAppViewHideEvent(reason: String) = Unit

    override fun sendVKWebAppViewRestoreEvent() = Unit

    override fun sendVKWebAppChangeFragmentEvent(fragment: String?) {
        bridge.sendEventDataInstantly(
            JsCoreMethods.methodVKWebAppChangeFragment(),
            ChangeFragment.Response(data = ChangeFragment.Response.Data(location = fragment.orEmpty(), requestId = null), requestId = null),
        )
    }
}
