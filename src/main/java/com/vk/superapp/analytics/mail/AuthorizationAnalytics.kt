/*
 * Declares one callback taking a silent token, its UUID and a silent-login flag, with a companion
 * STUB that ignores all three.
 */
package com.vk.superapp.analytics.mail

interface AuthorizationAnalytics {
    fun onExchangeSilentToken(
        silentToken: String,
        silentTokenUuid: String,
        isSilentLogin: Boolean,
    )

    companion object {
        /** No-op [AuthorizationAnalytics]; a new instance on each access. */
        val STUB: AuthorizationAnalytics
            get() = object : AuthorizationAnalytics {
                // The stub's body is Unit, so it never reads or keeps the token.
                override fun onExchangeSilentToken(
                    silentToken: String,
                    silentTokenUuid: String,
                    isSilentLogin: Boolean,
                ) = Unit
            }

    }
}
