/*
 * No-op router: every method returns Unit at once, so goIfOAuthError never invokes commonError and
 * no modal is shown.
 */
package com.vk.auth.oauth.component.errorrouter

import com.vk.superapp.api.exceptions.AuthException

class StubOAuthErrorRouter : OAuthErrorRouter {

    override fun goIfOAuthError(
        code: Int,
        subcode: Int,
        commonError: () -> Unit
    ) = Unit

    override fun go(
        exception: AuthException.OAuthSpecificException
    ) = Unit

    override fun openMailRuAlreadyBoundModal(
        emailMasked: String?
    )  = Unit
}
