// Stand-in for the maker's SuperApp SDK auth web-app bridge delegate (com.vk.superapp.auth.js.bridge.api.JsAuthDelegate):
// the calls the browser hands to it, and a stub that refuses them (sign-in through mini-apps is not available here).
package com.vk.superapp.auth.js.bridge.api

import com.vk.superapp.auth.js.bridge.api.events.GetAuthToken
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.base.js.bridge.JsMethod
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate
import com.vk.superapp.browser.internal.bridges.JsApiMethodType

interface JsAuthDelegate : RefreshablePresenterDelegate {

    /** Asks for a user or community token for the mini-app, answering through [method]. */
    fun handleGetAuthTokenData(data: String, isCommunity: Boolean, method: JsApiMethodType)

    /** What the host app does for the bridge's sign-in requests. */
    interface Callbacks

    companion object {
        fun getStub(bridge: BaseJsBridge): JsAuthDelegate = Stub(bridge)
    }

    /** Answers every token request with "unsupported platform". */
    private class Stub(private val bridge: BaseJsBridge) : JsAuthDelegate {
        override fun handleGetAuthTokenData(data: String, isCommunity: Boolean, method: JsApiMethodType) {
            bridge.sendEventFailed(
                JsMethod(method.fullName),
                GetAuthToken.Error(
                    data = GetAuthToken.Error.Data(
                        type = GetAuthToken.Error.Data.Type.CLIENT_ERROR,
                        clientError = ClientErrorFactory.createReasonUnsupportedPlatform(requestId = null)
                    )
                )
            )
        }
    }
}
