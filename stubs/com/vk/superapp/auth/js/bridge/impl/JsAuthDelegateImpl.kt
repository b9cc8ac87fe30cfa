// Stand-in for the maker's SuperApp SDK auth web-app bridge implementation (com.vk.superapp.auth.js.bridge.impl.JsAuthDelegateImpl):
// the implementation module is not part of this build, so it behaves as the bridge's stub (every token request is refused).
package com.vk.superapp.auth.js.bridge.impl

import com.vk.auth.oauth.di.VerificationOAuthManager
import com.vk.superapp.analytics.CredentialsAnalytics
import com.vk.superapp.auth.js.bridge.api.JsAuthDelegate
import com.vk.superapp.auth.js.bridge.api.JsMultiaccountDelegate
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.delegate.LocalTokenDelegate

class JsAuthDelegateImpl(
    presenter: VkUiPresenter?,
    bridge: BaseJsBridge,
    callbacks: JsAuthDelegate.Callbacks,
    localTokenDelegate: LocalTokenDelegate,
    jsMultiaccountDelegate: JsMultiaccountDelegate,
    verificationOAuthManager: Lazy<VerificationOAuthManager>,
    credentialsAnalytics: CredentialsAnalytics,
) : JsAuthDelegate by JsAuthDelegate.getStub(bridge)
