/*
 * OAuth manager that also lists added services and may supply a service's custom view provider;
 * the companion holds a stub with no services.
 */
package com.vk.auth.oauth.di

import android.content.Context
import com.vk.auth.oauth.OAuthProvider
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.ui.CustomOauthViewProvider

interface OAuthManager : BaseOAuthManager {

    val addedDependencies: List<VkOAuthService>

    fun createCustomViewProvider(service: VkOAuthService): CustomOauthViewProvider?

    companion object {

        // One shared instance: it lists nothing, reports every service as not added, offers no
        // view provider and throws on provider creation.
        private val stub = object : OAuthManager {

            override val addedDependencies: List<VkOAuthService>
                get() = emptyList()

            override fun createCustomViewProvider(service: VkOAuthService): CustomOauthViewProvider? {
                return null
            }

            override fun isDependencyAdded(service: VkOAuthService): Boolean {
                return false
            }

            override fun createProvider(context: Context, service: VkOAuthService): OAuthProvider {
                throw OAuthImplementationNotFound(service)
            }
        }

        // Returns the same stub on every read.
        internal val STUB: OAuthManager
            get() {
                return stub
            }
    }
}
