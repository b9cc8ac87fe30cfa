/*
 * Declares how a JsAuthDelegate is built from a presenter, a bridge, callbacks, helper delegates,
 * a lazily created OAuth manager and analytics. It also provides a STUB factory that uses only the
 * bridge.
 */
package com.vk.superapp.auth.js.bridge.api.di

import com.vk.auth.oauth.di.VerificationOAuthManager
import com.vk.superapp.analytics.CredentialsAnalytics
import com.vk.superapp.auth.js.bridge.api.JsAuthDelegate
import com.vk.superapp.auth.js.bridge.api.JsAuthDelegate.Callbacks
import com.vk.superapp.auth.js.bridge.api.JsMultiaccountDelegate
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.delegate.LocalTokenDelegate

interface JsAuthDelegateFactory {

    /**
     * presenter may be null. verificationOAuthManager arrives as a kotlin Lazy, so the manager is
     * created only if an implementation reads its value.
     */
    fun create(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        callbacks: Callbacks,
        localTokenDelegate: LocalTokenDelegate,
        jsMultiaccountDelegate: JsMultiaccountDelegate,
        verificationOAuthManager: Lazy<VerificationOAuthManager>,
        credentialsAnalytics: CredentialsAnalytics
    ): JsAuthDelegate

    companion object {
        /**
         * Returns JsAuthDelegate.getStub(bridge) and discards the presenter, callbacks, delegates,
         * lazy manager and analytics. As a result, the Lazy is never evaluated on this path.
         */
        val STUB = object : JsAuthDelegateFactory {
            override fun create(
                presenter: VkUiPresenter?,
                bridge: BaseJsBridge,
                callbacks: Callbacks,
                localTokenDelegate: LocalTokenDelegate,
                jsMultiaccountDelegate: JsMultiaccountDelegate,
                verificationOAuthManager: Lazy<VerificationOAuthManager>,
                credentialsAnalytics: CredentialsAnalytics
            ) = JsAuthDelegate.getStub(bridge)
        }
    }
}
