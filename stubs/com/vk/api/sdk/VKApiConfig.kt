// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiConfig (the maker's own SDK): settings of the VK API layer (app id, device id, language, HTTP client).
package com.vk.api.sdk

import android.content.Context
import com.vk.api.sdk.auth.VKAccessTokenProvider
import com.vk.api.sdk.utils.UserAgentProvider
import com.vk.api.sdk.utils.log.DefaultApiLogger
import com.vk.api.sdk.utils.log.Logger

data class VKApiConfig(
    val context: Context? = null,
    val appId: Int = 0,
    val validationHandler: VKApiValidationHandler? = null,
    val deviceId: Lazy<String> = lazy { "" },
    val version: String = DEFAULT_API_VERSION,
    val okHttpProvider: VKOkHttpProvider = VKOkHttpProvider.DefaultProvider(),
    val apiLogger: Logger = DefaultApiLogger(lazy { Logger.LogLevel.NONE }, "VKSdkApi"),
    val customDeviceId: Lazy<String?> = lazy { null },
    val clientSecret: String = "",
    val lang: String = "ru",
    val externalDeviceId: Lazy<String?> = lazy { null },
    val anonymousTokenProvider: Lazy<VKAccessTokenProvider?> = lazy { null },
    val enableAnonymousToken: Boolean = false,
    val xScreenProvider: (() -> String)? = null,
    val userAgentProvider: (() -> UserAgentProvider)? = null,
    val apiHostProvider: () -> String = { DEFAULT_API_DOMAIN }
) {
    val logger: Logger get() = apiLogger

    // Bounds of the wait after the server limits a URL's call rate, in ms: the 1 s to 60 s range of the
    // SDK's own internal-error retry (InternalErrorRetryChainCall); a server's retry-after is kept at 1 s or more.
    val minRateLimitBackoffTimeoutMs: Long get() = 1000L
    val maxRateLimitBackoffTimeoutMs: Long get() = 60000L
    val leftBoundLimitBackoffTimeoutMs: Long get() = 1000L

    /** Where the API layer keeps its values: the app's private preferences, or memory without a context. */
    val keyValueStorage: VKKeyValueStorage by lazy {
        context?.let { VKPreferencesKeyValueStorage(it) } ?: object : VKKeyValueStorage {
            private val values = java.util.concurrent.ConcurrentHashMap<String, String>()
            override fun put(key: String, value: String?) {
                if (value == null) values.remove(key) else values[key] = value
            }
            override fun get(key: String): String? = values[key]
            override fun remove(key: String) {
                values.remove(key)
            }
        }
    }

    /** Timeout of the sign-in page calls; 0 leaves the HTTP client's own timeout. */
    val defaultTimeoutMs: Long get() = 0L

    fun buildUpon(): Builder = Builder(this)

    class Builder(private var config: VKApiConfig) {
        fun setAppId(appId: Int): Builder = apply { config = config.copy(appId = appId) }

        fun setClientSecret(clientSecret: String): Builder = apply { config = config.copy(clientSecret = clientSecret) }

        fun setDeviceID(deviceId: String): Builder = apply { config = config.copy(deviceId = lazyOf(deviceId)) }

        fun setExternalDeviceID(externalDeviceId: String?): Builder =
            apply { config = config.copy(externalDeviceId = lazyOf(externalDeviceId)) }

        fun setOkHttpProvider(provider: VKOkHttpProvider): Builder = apply { config = config.copy(okHttpProvider = provider) }

        fun setApiHostProvider(provider: () -> String): Builder = apply { config = config.copy(apiHostProvider = provider) }

        fun setLang(lang: String): Builder = apply { config = config.copy(lang = lang) }

        fun setVersion(version: String): Builder = apply { config = config.copy(version = version) }

        fun build(): VKApiConfig = config
    }

    companion object {
        const val DEFAULT_API_VERSION = "5.199"
        const val DEFAULT_API_DOMAIN = "api.vk.com"
        const val DEFAULT_API_ENDPOINT = "https://api.vk.com/method"
        const val DEFAULT_STATIC_DOMAIN = "static.vk.com"
        const val DEFAULT_OAUTH_WEB_DOMAIN = "oauth.vk.com"
    }
}
