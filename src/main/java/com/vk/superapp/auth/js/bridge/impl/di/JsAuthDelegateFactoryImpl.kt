/*
 * Builds the JS auth delegate by handing every argument of create unchanged to JsAuthDelegateImpl,
 * so the factory keeps no state and each call yields a new delegate.
 */
package com.vk.superapp.auth.js.bridge.impl.di

import com.vk.auth.oauth.di.VerificationOAuthManager
import com.vk.superapp.analytics.CredentialsAnalytics
import com.vk.superapp.auth.js.bridge.api.JsAuthDelegate
import com.vk.superapp.auth.js.bridge.api.JsMultiaccountDelegate
import com.vk.superapp.auth.js.bridge.api.di.JsAuthDelegateFactory
import com.vk.superapp.auth.js.bridge.impl.JsAuthDelegateImpl
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.delegate.LocalTokenDelegate

class JsAuthDelegateFactoryImpl : JsAuthDelegateFactory {

    override fun create(
        presenter: VkUiPresenter?,
        bridge: BaseJsBridge,
        callbacks: JsAuthDelegate.Callbacks,
        localTokenDelegate: LocalTokenDelegate,
        jsMultiaccountDelegate: JsMultiaccountDelegate,
        verificationOAuthManager: Lazy<VerificationOAuthManager>,
        credentialsAnalytics: CredentialsAnalytics
    ): JsAuthDelegate {
        // Arguments go by position, so their order must match the JsAuthDelegateImpl constructor;
        // the Lazy manager is forwarded without being resolved, and a null presenter is passed on
        // as is.
        return JsAuthDelegateImpl(
            presenter,
            bridge,
            callbacks,
            localTokenDelegate,
            jsMultiaccountDelegate,
            verificationOAuthManager,
            credentialsAnalytics
        )
    }
}
