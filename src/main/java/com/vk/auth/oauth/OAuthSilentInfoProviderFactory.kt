/*
 * Creates silent-auth info providers for each OAuth service by reflection, using class names from
 * OAuthLibsInfo.SILENT_AUTH_INFO_PROVIDERS. It caches each provider it creates, and every get call
 * returns a new VkOneTimeCacheSilentAuthInfoProvider wrapper. A service returns null when it has
 * no entry or its class is absent or cannot be constructed.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.silentauth.client.CachedSilentAuthInfoProvider
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.VkOneTimeCacheSilentAuthInfoProvider
import com.vk.superapp.core.utils.VKCLogger

object OAuthSilentInfoProviderFactory {
    /**
     * Only successfully created providers are stored here, so a failed creation is tried again on
     * the next get.
     */
    private val cachedProviders = HashMap<VkOAuthService, SilentAuthInfoProvider>(1)

    private val providerFactories: LinkedHashMap<VkOAuthService, (Context) -> SilentAuthInfoProvider?> = buildProviderFactories()

    private fun instantiateProvider(className: String, context: Context): SilentAuthInfoProvider? {
        // A missing provider class is not an error: the library is simply not bundled
        val providerClass = runCatching { Class.forName(className) }.getOrNull() ?: return null
        return try {
            // The class needs a public constructor that takes one Context. A class without one, or
            // one that does not implement SilentAuthInfoProvider, ends in the catch and yields
            // null.
            providerClass.getConstructor(Context::class.java).newInstance(context) as SilentAuthInfoProvider
        } catch (e: Exception) {
            VKCLogger.e("Could not create an instance of [$className].")
            null
        }
    }

    private fun buildProviderFactories(): LinkedHashMap<VkOAuthService, (Context) -> SilentAuthInfoProvider?> =
        OAuthLibsInfo.SILENT_AUTH_INFO_PROVIDERS.mapValuesTo(
            LinkedHashMap<VkOAuthService, (Context) -> SilentAuthInfoProvider?>(OAuthLibsInfo.SILENT_AUTH_INFO_PROVIDERS.size)
        ) {
            fun(context: Context): SilentAuthInfoProvider? = OAuthSilentInfoProviderFactory.instantiateProvider(it.value, context)
        }

    fun get(vkOAuthService: VkOAuthService, context: Context): CachedSilentAuthInfoProvider? {
        val silentAuthInfoProvider = cachedProviders[vkOAuthService]
            ?: providerFactories[vkOAuthService]?.invoke(context)?.also {
                cachedProviders[vkOAuthService] = it
            }
            ?: return null
        // The wrapper is new on each call, while the provider it wraps is shared across calls.
        return VkOneTimeCacheSilentAuthInfoProvider(silentAuthInfoProvider)
    }
}
