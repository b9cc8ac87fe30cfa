/*
 * Routes OAuth errors by a code and subcode pair with a fallback lambda, by a typed exception, or
 * to an already-bound modal.
 */
package com.vk.auth.oauth.component.errorrouter

import com.vk.superapp.api.exceptions.AuthException

interface OAuthErrorRouter {
    fun goIfOAuthError(
        code: Int,
        subcode: Int,
        commonError: () -> Unit
    )

    fun go(
        exception: AuthException.OAuthSpecificException
    )

    fun openMailRuAlreadyBoundModal(
        emailMasked: String?
    )
}
