// Stand-in for the VK SuperApp SDK's com.vk.superapp.local.storage.js.bridge.api.JsLocalStorageDelegate (the maker's own SDK): the local
// storage part of the mini-app bridge. This build wires only its stub, which answers nothing of its own.
package com.vk.superapp.local.storage.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate

interface JsLocalStorageDelegate : RefreshablePresenterDelegate {

    companion object {
        fun getStub(bridge: BaseJsBridge): JsLocalStorageDelegate = object : JsLocalStorageDelegate {}
    }
}
