/*
 * Builds the shared OkHttpClient on a background executor and hands it out once ready, replaying
 * builder changes that were queued in the meantime. The constructor first sets up the SSL trust
 * manager and then submits buildClient, which starts from the plain client of a new VkSdkProvider
 * and layers on pinning, interceptors and a persistent cookie jar. The first getClient blocks on
 * that future and caches the result. updateClient only queues builder functions; the next
 * getClient applies them in order under clientLock, so the lock, the queue and cachedClient are
 * the shared state.
 */
package com.vk.auth.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKHost
import com.vk.api.sdk.VKOkHttpProvider
import com.vk.api.sdk.okhttp.UserAgentInterceptor
import com.vk.api.sdk.utils.DefaultUserAgent
import com.vk.api.sdk.utils.UserAgentProvider
import com.vk.api.sdk.utils.tmr.TooManyRequestBackoffGlobal
import com.vk.auth.api.xowner.XOwnerConfig
import com.vk.auth.api.xowner.XOwnerInterceptor
import com.vk.auth.api.xscreen.XScreenInterceptor
import com.vk.core.util.Screen
import com.vk.sslpinning.api.DefaultSSLTrustManagerProvider
import com.vk.sslpinning.network.okhttp.security.SSLCertificateStore
import com.vk.sslpinning.network.okhttp.security.SSLKeyStore
import com.vk.sslpinning.network.okhttp.utils.addSslSocketFactory
import com.vk.superapp.api.cookiejar.PersistentCookieJar
import com.vk.superapp.api.interceptor.ActualVkHostFallbackInterceptor
import com.vk.superapp.api.interceptor.TooManyRequestInterceptor
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class VkClientOkHttpProvider(
    context: Context,
    sslPinningEnabled: Boolean,
    xOwnerConfig: XOwnerConfig = XOwnerConfig.DISABLED,
    isNeedIgnoreHostFromDomain: () -> Boolean,
    xScreenHeaderProvider: (() -> String)? = null,
    executorService: ExecutorService,
    userAgentProvider: (() -> UserAgentProvider)? = null
) : VKOkHttpProvider() {

    /**
     * Supplies the trust manager that buildClient installs when pinning is on, so it must be
     * initialized before the build task reads it.
     */
    private val sslTrustManagerProvider = DefaultSSLTrustManagerProvider()

    /**
     * Guards writes to cachedClient and the draining of pendingUpdates, so a queued update cannot
     * be lost while the client is replaced.
     */
    private val clientLock = Any()

    /**
     * Volatile so the unlocked null check in awaitClient sees a client stored by another thread.
     */
    @Volatile
    private var cachedClient: OkHttpClient? = null

    /**
     * Builder updates recorded by updateClient and applied lazily by getClient, in insertion
     * order.
     */
    private val pendingUpdates = ConcurrentLinkedQueue<BuilderUpdateFunction>()

    init {
        val listener = defaultWebLoggerInitializationListener()
        sslTrustManagerProvider.init(
            SSLCertificateStore(
                SSLKeyStore(
                    context,
                    VKHost.isDefault()
                ).apply {
                    // The listener is attached to the key store before the store is passed to the
                    // certificate store and trust manager provider.
                    addInitializationListener(listener)
                }, sslPinningEnabled
            ), true
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the trust manager
     * above is already initialized before this build task is submitted.
     */
    private val clientFuture = executorService.submit(
        Callable {
            buildClient(
                context,
                sslPinningEnabled,
                userAgentProvider,
                this,
                isNeedIgnoreHostFromDomain,
                xOwnerConfig,
                xScreenHeaderProvider
            )
        }
    )

    /**
     * Double-checked locking: only the first caller to take the lock waits on the future and
     * stores its client, and later callers return the cached value without locking.
     */
    private fun awaitClient(): OkHttpClient {
        if (cachedClient == null) {
            synchronized(clientLock) {
                if (cachedClient == null) {
                    cachedClient = clientFuture.get()
                }
            }
        }
        return cachedClient!!
    }

    /**
     * Starts from a new VkSdkProvider, so the base timeouts, redirect settings and SDK user agent
     * interceptor are kept, and the interceptors added here run after the base one, in the order
     * added.
     */
    private fun buildClient(
        context: Context,
        sslPinningEnabled: Boolean,
        userAgentProvider: (() -> UserAgentProvider)?,
        provider: VkClientOkHttpProvider,
        isNeedIgnoreHostFromDomain: () -> Boolean,
        xOwnerConfig: XOwnerConfig,
        xScreenHeaderProvider: (() -> String)?
    ): OkHttpClient =
        VkSdkProvider(context.applicationContext)
            .getClient()
            .let { client ->
                client.newBuilder()
                    .apply {
                        // The pinned socket factory is installed only with pinning on; otherwise
                        // the base client's default TLS setup stays.
                        if (sslPinningEnabled) {
                            addSslSocketFactory(provider.sslTrustManagerProvider.provideManager())
                        }
                    }
                    .addInterceptor(
                        UserAgentInterceptor(
                            userAgentProvider?.invoke()
                                ?: provider.createDefaultUserAgent(context)
                        )
                    )
                    .addInterceptor(
                        TooManyRequestInterceptor(
                            TooManyRequestInterceptor.RateLimit(4, 1000L),
                            TooManyRequestBackoffGlobal
                        )
                    )
                    .addInterceptor(
                        ActualVkHostFallbackInterceptor(isNeedIgnoreHostFromDomain)
                    )
                    .apply {
                        // The owner interceptor is added only when the config enables it, and it
                        // is limited to the configured API methods.
                        if (xOwnerConfig.isEnabled) {
                            addInterceptor(XOwnerInterceptor(xOwnerConfig.apiMethods))
                        }
                        if (xScreenHeaderProvider != null) {
                            addInterceptor(XScreenInterceptor(xScreenHeaderProvider))
                        }
                    }
                    .cookieJar(PersistentCookieJar(context))
                    .build()
            }

    // Builds the user agent from the package info, the "sak_version" metadata and the display size.
    private fun createDefaultUserAgent(context: Context): DefaultUserAgent {
        // A failed package lookup is tolerated, which leaves the version name and version code
        // empty strings below.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        val applicationInfo: ApplicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // For a "sak_version" value of " 5.3 " and package com.example.app this yields
        // "SAK_5.3(com.example.app)".
        val appName = "SAK_" + applicationInfo.metaData.get("sak_version").toString().trim() +
            "(" + context.packageName + ")"
        val versionName = packageInfo?.versionName ?: ""
        val versionCode = packageInfo?.versionCode?.toString() ?: ""
        val displaySize: Point = Screen.getPhysicalDisplaySize(context)
        return DefaultUserAgent(appName, versionName, versionCode, displaySize)
    }

    /**
     * Fast path when nothing is queued; otherwise each queued function rebuilds from the latest
     * client, so with updates A then B the result is B applied to A's output.
     */
    override fun getClient(): OkHttpClient {
        if (pendingUpdates.isNotEmpty()) {
            synchronized(clientLock) {
                pendingUpdates.forEach { function ->
                    val current = awaitClient()
                    cachedClient = function.update(current.newBuilder()).build()
                }
                pendingUpdates.clear()
            }
        }
        return awaitClient()
    }

    /**
     * Does not rebuild anything; the change takes effect on the next getClient call.
     */
    override fun updateClient(f: BuilderUpdateFunction) {
        synchronized(clientLock) {
            pendingUpdates.add(f)
        }
    }

    companion object

    /**
     * Lazily builds and caches a base client with 20 s connect, 30 s read and 20 s write timeouts,
     * redirects followed and the SDK user agent.
     */
    class VkSdkProvider(
        private val appContext: Context
    ) : VKOkHttpProvider() {

        @Volatile
        private var client: OkHttpClient? = null

        override fun getClient(): OkHttpClient {
            return client
                ?: OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .addInterceptor(UserAgentInterceptor(VK.getSDKUserAgent(appContext)))
                    .build()
                    .also { _client ->
                        client = _client
                    }
        }

        /**
         * Unlike the outer provider, this applies the update at once on top of the current client.
         */
        override fun updateClient(f: BuilderUpdateFunction) {
            client = f.update(getClient().newBuilder()).build()
        }
    }
}
