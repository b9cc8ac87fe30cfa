/*
 * Builds a list of the OAuth verification services that can be offered, and maps a requested
 * service to a concrete verification provider. The list is built once, lazily, on first use of
 * supportedVerificationProviders or isDependencyAdded. createProvider does not consult that list:
 * it constructs the matching provider class directly.
 */
package com.vk.oauth.di

import android.content.Context
import com.vk.auth.oauth.OAuthVerificationProvider
import com.vk.auth.oauth.VerificationProvider
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.di.OAuthImplementationNotFound
import com.vk.auth.oauth.di.VerificationOAuthManager
import com.vk.oauth.alfa.verification.VkAlfaVerificationProvider
import com.vk.oauth.esia.VkEsiaOAuthProvider
import com.vk.oauth.sber.verification.VkSberVerificationProvider
import com.vk.oauth.tinkoff.verification.VkTinkoffVerificationProvider
import com.vk.oauth.vtb.verification.VkVtbVerificationProvider

internal class VerificationOAuthManagerImpl : VerificationOAuthManager {
    /**
     * lazy uses its default synchronized mode, so concurrent first accesses still build the list
     * only once.
     */
    private val supportedProviders: List<OAuthVerificationProvider> by lazy(::createSupportedProviders)

    private fun createSupportedProviders(): List<OAuthVerificationProvider> {
        val result = mutableListOf<OAuthVerificationProvider>()

        // Each entry is wrapped separately, so a throwing constructor skips only that service and
        // the remaining ones are still added in this order.
        runCatching {
            result += OAuthVerificationProvider(VkOAuthService.ESIA, 1)
        }

        runCatching {
            result += OAuthVerificationProvider(VkOAuthService.TINKOFF, 4)
        }

        runCatching {
            result += OAuthVerificationProvider(VkOAuthService.SBER, 1)
        }

        runCatching {
            result += OAuthVerificationProvider(VkOAuthService.ALFA, 1)
        }

        runCatching {
            result += OAuthVerificationProvider(VkOAuthService.VTB, 1)
        }

        return result
    }

    override val supportedVerificationProviders: List<OAuthVerificationProvider>
        get() = supportedProviders

    override fun isDependencyAdded(service: VkOAuthService): Boolean {
        // Returns true only for services whose entry was added above, and the first call forces
        // the lazy list to be built.
        return supportedProviders.find { it.service == service } != null
    }

    override fun createProvider(context: Context, service: VkOAuthService): VerificationProvider {
        // Any throwable from a constructor, or a service with no branch, yields null here, which
        // becomes OAuthImplementationNotFound carrying the requested service.
        return runCatching {
            when (service) {
                VkOAuthService.ALFA -> VkAlfaVerificationProvider()
                VkOAuthService.ESIA -> VkEsiaOAuthProvider()
                VkOAuthService.SBER -> VkSberVerificationProvider(context)
                VkOAuthService.TINKOFF -> VkTinkoffVerificationProvider()
                VkOAuthService.VTB -> VkVtbVerificationProvider()
                else -> null
            }
        }.getOrNull() ?: throw OAuthImplementationNotFound(service)
    }
}
