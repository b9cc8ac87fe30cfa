/*
 * Holds the SuperappConfig passed to init and exposes values read from it and from the
 * VKApiManager it provides. init must run first: config is lateinit, so any getter or lazy service
 * read before init fails. Services are built lazily in a chain. apiManager comes from
 * config.apiProvider, and apiConfig, the anonymous token provider and the OkHttp-backed BaseLoader
 * all derive from that manager, so each is fixed at first access. Getters backed by the config
 * read it again on every call.
 */
package com.vk.superapp.api.core

import android.content.Context
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.auth.VKAccessTokenProvider
import com.vk.api.sdk.utils.activeAccessToken
import com.vk.core.apps.BuildInfo
import com.vk.superapp.api.BaseLoader
import com.vk.superapp.api.dto.app.AppMetrics
import com.vk.superapp.api.host.SuperappVkHost
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.vendor.SuperappDeviceIdProvider
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl

/**
 * Public global API for Superapp SDK
 */
object SuperappApiCore {

    //region SERVICE PROVIDERS

    @Volatile
    private lateinit var config: SuperappConfig

    private val apiProvider by lazy { buildApiProvider() }

    val apiManager: VKApiManager by lazy { buildApiManager() }

    val anonymousTokenProvider: VKAccessTokenProvider? by lazy { buildAnonymousTokenProvider() }

    internal val apiConfig: VKApiConfig by lazy { buildApiConfig() }

    /**
     * One lambda is kept so loggedInStateProvider returns the same instance each time, while the
     * login check itself runs on every invocation.
     */
    private val loggedInCheck = { isLoggedIn() }

    private val vkHost by lazy { buildVkHost() }

    private val baseLoader by lazy { buildBaseLoader() }

    //endregion

    //region DEPENDENCIES

    fun debugConfig(): SuperappConfig.DebugConfig = config.debugConfig

    val adUrl: HttpUrl
        get() = config.adConfig.url

    val applicationContext: Context
        get() = config.appContext

    val dispatcherProvider: SuperappConfig.DispatcherProvider
        get() = config.dispatcherProvider.value

    val executorProvider: SuperappConfig.ExecutorProvider
        get() = config.executorProvider

    val loggedInStateProvider: () -> Boolean
        get() = loggedInCheck

    val sakVersion: String
        get() = config.sakLibVersion

    //region API

    val apiAppId get() = apiConfig.appId

    val apiVersion get() = apiConfig.version

    val apiEndpoint: String
        get() {
            // An empty debug API host falls back to VKApiConfig.DEFAULT_API_ENDPOINT, whereas
            // apiUrl below returns the raw value, empty included.
            return config.debugConfig.debugApiHost().ifEmpty { VKApiConfig.DEFAULT_API_ENDPOINT }
        }

    val apiUrl: String
        get() = config.debugConfig.debugApiHost()

    val apiAppSecret get() = apiConfig.clientSecret

    /**
     * Logged in means the active access token derived from the executor's current credentials is
     * non-empty.
     */
    internal fun isLoggedIn(): Boolean = activeAccessToken(apiManager.executor.credentials.value).isNotEmpty()

    val deviceId: String get() = apiConfig.deviceId.value

    val externalDeviceId: String? get() = apiConfig.externalDeviceId.value

    fun ignoreAccessToken(accessToken: String?) = apiManager.ignoreAccessToken(accessToken)

    fun loadFromUrl(url: String): Observable<ByteArray> = baseLoader.load(url)

    /**
     * A null or empty token is replaced by the anonymous provider's token. If that is also
     * missing, an empty string is passed.
     */
    fun loadFromUrlWithToken(url: String, token: String? = null): Observable<ByteArray> =
        baseLoader.loadWithToken(url, (if (token.isNullOrEmpty()) anonymousTokenProvider?.token else token).orEmpty())

    //endregion

    //region AUTH

    val oauthHost: String
        get() = config.debugConfig.debugOAuthHost()

    val oauthTokenHost: String
        get() = config.debugConfig.debugOAuthTokenHost()

    val isUseCodeFlow: Boolean
        get() = config.isUseCodeFlow

    //endregion

    //region STORE

    fun hasInAppBilling(): Boolean {
        // In-app billing is reported only for Google Play builds that are not beta apps.
        return BuildInfo.isGooglePlayBuild() && !BuildInfo.isBetaApp()
    }

    //endregion

    //region ANALYTICS

    /**
     * Plain stand-in for the maker's open-timings report: this build sends no analytics to an outside server, so the
     * timings are dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendAnalyticsAppOpenMetrics(metrics: AppMetrics) = Unit

    //endregion

    //region API HOST
    val staticHost: String
        /**
         * Falls back to VKApiConfig.DEFAULT_STATIC_DOMAIN when the debug config returns null.
         */
        @Deprecated(
            message = "Don't use it",
            ReplaceWith("VKApiConfig.DEFAULT_STATIC_DOMAIN")
        )
        get() = config.debugConfig.staticHost() ?: VKApiConfig.DEFAULT_STATIC_DOMAIN

    //endregion

    //region SPECIFIC CONFIGS

    val isEnabledCreateAccountBtn: Boolean
        get() = config.enableCreateAccountButton

    //endregion

    val serviceGroup: String? get() = buildServiceGroup()

    val debugCrashes: Boolean
        get() = config.debugConfig.debugCrashes

    val vendorDeviceIdProviders: List<SuperappDeviceIdProvider>?
        get() = config.vendorConfig?.deviceIdProviders?.value

    //endregion

    // Services

    private fun buildApiConfig() = apiManager.config

    private fun buildAnonymousTokenProvider() = apiManager.config.anonymousTokenProvider.value

    private fun buildApiProvider() = config.apiProvider

    private fun buildApiManager() = apiProvider.provide()

    private fun buildServiceGroup(): String? {
        val serviceGroups = config.serviceGroupMapProvider?.getServiceGroups()
        return if (!serviceGroups.isNullOrEmpty()) {
            // Each entry becomes key_value, joined by commas in the map's iteration order; for
            // example, {a=1, b=2} gives a_1,b_2.
            serviceGroups.entries.joinToString(",") { (key, value) -> "${key}_${value}" }
        } else {
            null
        }
    }

    /**
     * The loader receives a lambda, so the OkHttp client is looked up from apiConfig when the
     * loader invokes it rather than once here.
     */
    private fun buildBaseLoader(): BaseLoader = BaseLoader { apiConfig.okHttpProvider.getClient() }

    private fun buildVkHost(): SuperappVkHost = SuperappVkHost(config.appContext)

    /**
     * Listener registration and setVKHostInternal all go through one SuperappVkHost, which is
     * created from the app context on first use.
     */
    fun addVKHostListenerInternal(listener: (String) -> Unit) {
        vkHost.addChangeListener(listener)
    }

    fun removeVKHostListenerInternal(listener: (String) -> Unit) {
        vkHost.removeChangeListener(listener)
    }

    fun setVKHostInternal(host: String) {
        vkHost.set(host)
    }

    fun init(config: SuperappConfig) {
        // Later configs are dropped silently, even if they differ from the first one.
        if (this::config.isInitialized) return

        this.config = config
    }

}
