// Stand-in for the maker's SuperApp SDK mini-app JS bridge of the browser screen (com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge),
// from its callers: it gives a mini app no sign-in of its own (empty auth data, no credentials).
package com.vk.superapp.browser.internal.bridges.js

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.checkout.model.AuthData
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.ui.callback.OnWebCallback

open class JsVkBrowserBridge internal constructor(presenter: VkUiBrowserPresenter?) : JsVkBrowserCoreBridge(presenter) {

    /** The browser screen that hears about full screen and start-up. */
    var callback: OnWebCallback? = null

    /** Set when the page asked for its settings to be read again. */
    @Volatile
    var configUpdateRequested: Boolean = false
        private set

    open val auth: AuthData
        get() = AuthData()

    open fun getAuthCredentials(): VkAuthCredentials? = null

    open fun onAuth(authResult: AuthResult, keepAlive: Boolean) = Unit

    fun updateConfig() {
        configUpdateRequested = true
    }
}
