// Stand-in for the VK SuperApp SDK's com.vk.superapp.core.js.bridge.api.JsCoreDelegate (the maker's own SDK), from its callers: the core
// bridge's events the browser pushes to the page (view hidden, view restored, URL fragment changed), and the delegate used when no core module is wired.
package com.vk.superapp.core.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate

interface JsCoreDelegate : RefreshablePresenterDelegate {

    /** [reason] is "hide", or "pip" when the app went to picture-in-picture. */
    fun sendVKWebAppViewHideEvent(reason: String)

    fun sendVKWebAppViewRestoreEvent()

    fun sendVKWebAppChangeFragmentEvent(fragment: String?)

    companion object {
        fun getStub(bridge: BaseJsBridge): JsCoreDelegate = JsCoreDelegateStub(bridge)
    }
}
