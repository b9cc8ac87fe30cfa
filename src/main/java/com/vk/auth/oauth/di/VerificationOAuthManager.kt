/*
 * OAuth manager for verification that lists supported verification providers and returns a
 * VerificationProvider from createProvider; the companion holds a stub.
 */
package com.vk.auth.oauth.di

import android.content.Context
import com.vk.auth.oauth.OAuthVerificationProvider
import com.vk.auth.oauth.VerificationProvider
import com.vk.auth.oauth.VkOAuthService

interface VerificationOAuthManager : BaseOAuthManager {

    val supportedVerificationProviders: List<OAuthVerificationProvider>

    /**
     * The covariant return lets callers get a VerificationProvider without a cast.
     */
    @Throws(OAuthImplementationNotFound::class)
    override fun createProvider(context: Context, service: VkOAuthService): VerificationProvider

    companion object {

        /**
         * Shared stub with no supported providers; every service counts as not added, and
         * createProvider always throws OAuthImplementationNotFound.
         */
        private val stub = object : VerificationOAuthManager {

            override val supportedVerificationProviders: List<OAuthVerificationProvider>
                get() = emptyList()

            override fun isDependencyAdded(service: VkOAuthService): Boolean {
                return false
            }

            override fun createProvider(context: Context, service: VkOAuthService): VerificationProvider {
                throw OAuthImplementationNotFound(service)
            }
        }

        internal val STUB: VerificationOAuthManager
            get() {
                return stub
            }
    }
}
