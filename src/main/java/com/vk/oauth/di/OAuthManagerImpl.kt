/*
 * Maps each VkOAuthService value to its OAuth provider and, for some services, a custom view
 * provider, and reports which services are listed as added. The service list is built once, on the
 * first read of addedDependencies, and isDependencyAdded checks against it. Construction is
 * wrapped in runCatching, so any Throwable becomes OAuthImplementationNotFound or a null view
 * provider.
 */
package com.vk.oauth.di

import android.content.Context
import com.vk.auth.oauth.OAuthProvider
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.di.OAuthImplementationNotFound
import com.vk.auth.oauth.di.OAuthManager
import com.vk.auth.oauth.passkey.VkPasskeyOAuthProvider
import com.vk.auth.oauth.ui.CustomOauthViewProvider
import com.vk.oauth.alfa.oauth.VkAlfaOAuthProvider
import com.vk.oauth.esia.VkEsiaOAuthProvider
import com.vk.oauth.google.VkGoogleOAuthProvider
import com.vk.oauth.mail.VkMailOAuthProvider
import com.vk.oauth.ok.VkOkOAuthProvider
import com.vk.oauth.sber.oauth.SberViewProvider
import com.vk.oauth.sber.oauth.VkSberOAuthProvider
import com.vk.oauth.tinkoff.oauth.TinkoffViewProvider
import com.vk.oauth.tinkoff.oauth.VkTinkoffOAuthProvider
import com.vk.oauth.yandex.VkYandexOAuthProvider

class OAuthManagerImpl : OAuthManager {
    /**
     * A lazy delegate uses synchronized mode by default, so the list is built only once.
     */
    override val addedDependencies by lazy { buildDependencyList() }

    companion object {
        /**
         * Each add has its own runCatching, so a throw on one entry does not stop the later ones.
         */
        private fun buildDependencyList() = mutableListOf<VkOAuthService>().apply {
            runCatching { add(VkOAuthService.ALFA) }
            runCatching { add(VkOAuthService.ESIA) }
            runCatching { add(VkOAuthService.GOOGLE) }
            runCatching { add(VkOAuthService.MAILRU) }
            runCatching { add(VkOAuthService.OK) }
            runCatching { add(VkOAuthService.PASSKEY) }
            runCatching { add(VkOAuthService.SBER) }
            runCatching { add(VkOAuthService.TINKOFF) }
            runCatching { add(VkOAuthService.YANDEX) }
        }
    }

    override fun createProvider(context: Context, service: VkOAuthService): OAuthProvider {
        // A throwing constructor and the else branch both give null here, and both end as
        // OAuthImplementationNotFound(service).
        return when (val provider = runCatching {
            when (service) {
                VkOAuthService.ALFA -> VkAlfaOAuthProvider()
                VkOAuthService.ESIA -> VkEsiaOAuthProvider()
                VkOAuthService.GOOGLE -> VkGoogleOAuthProvider()
                VkOAuthService.MAILRU -> VkMailOAuthProvider()
                // The OK, PASSKEY, SBER and YANDEX providers take the Context, and the others do
                // not.
                VkOAuthService.OK -> VkOkOAuthProvider(context)
                VkOAuthService.PASSKEY -> VkPasskeyOAuthProvider(context)
                VkOAuthService.SBER -> VkSberOAuthProvider(context)
                VkOAuthService.TINKOFF -> VkTinkoffOAuthProvider()
                VkOAuthService.YANDEX -> VkYandexOAuthProvider(context)
                else -> null
            }
        }.getOrNull()) {
            null -> throw OAuthImplementationNotFound(service)
            else -> provider
        }
    }

    override fun createCustomViewProvider(service: VkOAuthService): CustomOauthViewProvider? {
        return when (service) {
            // If construction fails, the result is null, the same as for services without a custom
            // view.
            VkOAuthService.SBER -> runCatching { SberViewProvider() }.getOrNull()
            VkOAuthService.TINKOFF -> runCatching { TinkoffViewProvider() }.getOrNull()
            else -> null
        }
    }

    /**
     * A listed service can still fail in createProvider.
     */
    override fun isDependencyAdded(service: VkOAuthService): Boolean {
        return addedDependencies.contains(service)
    }
}
