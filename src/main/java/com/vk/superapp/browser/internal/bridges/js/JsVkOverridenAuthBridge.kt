/*
 * Extends the browser bridge so callers can rewrite its auth data, credentials and keep-alive
 * flag. Each provider receives the parent's value and returns the one actually used. By default,
 * each provider returns its input.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.checkout.model.AuthData
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter

open class JsVkOverridenAuthBridge internal constructor(
    presenter: VkUiBrowserPresenter?,
    private val authDataProvider: (AuthData) -> AuthData = { it },
    private val authCredentialsProvider: (VkAuthCredentials?) -> VkAuthCredentials? = { it },
    private val keepAliveProvider: (Boolean) -> Boolean = { it },
) : JsVkBrowserBridge(presenter) {
    override val auth: AuthData
        get() = authDataProvider(super.auth)

    override fun getAuthCredentials(): VkAuthCredentials? = authCredentialsProvider(super.getAuthCredentials())

    override fun onAuth(authResult: AuthResult, keepAlive: Boolean) {
        // The flag is transformed before the parent sees it: with a provider of { false }, passing
        // true still yields false.
        super.onAuth(authResult, keepAliveProvider(keepAlive))
    }
}
