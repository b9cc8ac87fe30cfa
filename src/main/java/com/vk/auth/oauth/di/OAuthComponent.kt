/*
 * DI component exposing the OAuth and verification managers; STUB pairs both managers' stubs, so
 * it reports no services and fails provider creation.
 */
package com.vk.auth.oauth.di

import com.vk.di.component.ApplicationPermanentDiComponent

interface OAuthComponent : ApplicationPermanentDiComponent {

    val oAuthManager: OAuthManager
    val verificationOAuthManager: VerificationOAuthManager

    companion object {

        /**
         * Each read builds a new component object, though both fields point to the shared stubs.
         */
        val STUB: OAuthComponent
            get() = object : OAuthComponent {

                override val oAuthManager: OAuthManager = OAuthManager.STUB
                override val verificationOAuthManager: VerificationOAuthManager = VerificationOAuthManager.STUB
            }
    }
}
