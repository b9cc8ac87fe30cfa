/*
 * Keeps the trusted silent-auth providers in three layers: a built-in list, an in-memory list, and
 * a JSON copy in private shared preferences. A successful network fetch updates both the memory
 * and preferences copies, and a failed one becomes an empty list. getSilentAuthProviders adds the
 * built-in list to fetched or cached entries. loadAndGetSilentAuthProviders checks memory first,
 * then preferences with a background refresh, and then waits on the network.
 */
package com.vk.silentauth.client

import android.content.Context
import android.content.SharedPreferences
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.silentauthprovider.AuthSilentAuthProvider
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.core.Single
import org.jetbrains.annotations.TestOnly
import org.json.JSONArray

internal object VkTrustedProvidersCache {

    /**
     * Appended to every getSilentAuthProviders result, so these packages can match even with no
     * cache and no network.
     */
    private val defaultProviders = listOf(
        AuthSilentAuthProvider(
            appPackage = "com.vkontakte.android",
            appSha = "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f",
            weight = 3
        ),
        AuthSilentAuthProvider(
            appPackage = "com.vkontakte.android",
            appSha = "86259288a43f6c409a922bc3ce40ba08085bbadb",
            weight = 3
        ),
        AuthSilentAuthProvider(
            appPackage = "com.vk.im",
            appSha = "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f",
            weight = 2
        ),
        AuthSilentAuthProvider(
            appPackage = "com.vk.im",
            appSha = "86259288a43f6c409a922bc3ce40ba08085bbadb",
            weight = 2
        ),
        AuthSilentAuthProvider(
            appPackage = "com.vk.calls",
            appSha = "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f",
            weight = 1
        ),
        AuthSilentAuthProvider(
            appPackage = "com.vk.calls",
            appSha = "86259288a43f6c409a922bc3ce40ba08085bbadb",
            weight = 1
        )
    )

    private val preferences = lazy { getCachePreferences() }
    private var cachedProviders: List<AuthSilentAuthProvider>? = null

    private fun getCachePreferences(): SharedPreferences {
        val context = SuperappApiCore.applicationContext
        return context.getSharedPreferences("VkTrustedProvidersCachePrefs", Context.MODE_PRIVATE)
    }

    /**
     * A failed request yields an empty list without caching it, so cachedProviders stays null and
     * later calls may fetch again.
     */
    private fun fetchSilentAuthProviders(): Single<List<AuthSilentAuthProvider>> {
        return superappApi.auth.getSilentAuthProviders()
            .doOnSuccess(::cacheProviders)
            .onErrorReturn { emptyList() }
    }

    private fun cacheProviders(providers: List<AuthSilentAuthProvider>) {
        cachedProviders = providers
        preferences.value.edit().putString(
            "VkTrustedProvidersCacheKey",
            with(AuthSilentAuthProvider) { providers.toJson() }.toString()
        ).apply()
    }

    @TestOnly
    internal fun clearCache() {
        cachedProviders = null
    }

    /**
     * Blocks the calling thread when it fetches. Example: if the fetch fails, the result is the
     * empty list plus the six built-in entries.
     */
    internal fun getSilentAuthProviders(canBeRequested: Boolean) = if (canBeRequested && cachedProviders == null) {
        fetchSilentAuthProviders().blockingGet() + defaultProviders
    } else {
        (cachedProviders ?: emptyList()) + defaultProviders
    }

    fun loadAndGetSilentAuthProviders(): Single<List<AuthSilentAuthProvider>> {
        val providersFromCache = cachedProviders
        if (providersFromCache != null) {
            return Single.just(providersFromCache)
        }
        // Any read or parse failure yields an empty list; a parsed list also fills the memory
        // cache.
        val providersFromPrefs = runCatching {
            preferences.value.getString("VkTrustedProvidersCacheKey", "").let {
                with(AuthSilentAuthProvider) { JSONArray(it).fromJson() }
            }.also {
                cachedProviders = it
            }
        }.getOrElse { emptyList() }

        // Stored providers are returned at once while a refresh runs in the background; with none
        // stored, the caller waits for the network.
        return if (providersFromPrefs.isNotEmpty()) {
            fetchSilentAuthProviders().subscribe(::ignoreResult, ::ignoreError)
            Single.just(providersFromPrefs)
        } else {
            fetchSilentAuthProviders()
        }
    }

    /**
     * The fetch's outcome is ignored here, apart from the caching done in
     * fetchSilentAuthProviders.
     */
    fun loadSilentAuthProviders() {
        if (cachedProviders == null) {
            fetchSilentAuthProviders().subscribe(::ignoreResult, ::ignoreError)
        }
    }

    private fun ignoreResult(items: List<AuthSilentAuthProvider>) {
        // ignore
    }

    private fun ignoreError(e: Throwable) {
        // ignore
    }
}
