// Stand-in for the VK SuperApp SDK's com.vk.superapp.ads.js.bridge.api.JsAdsDelegate (the maker's own SDK): the ads part of the mini-app
// bridge. This build wires only its stub (no ads are shown), which answers nothing of its own.
package com.vk.superapp.ads.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate

interface JsAdsDelegate : RefreshablePresenterDelegate {

    companion object {
        fun getStub(bridge: BaseJsBridge): JsAdsDelegate = object : JsAdsDelegate {}
    }
}
