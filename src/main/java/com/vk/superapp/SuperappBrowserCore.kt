/*
 * Holds process-wide state for the superapp browser, built from a SuperappConfig passed to init.
 * init must run first, because many getters read the lateinit settings and throw before it is set.
 * The Google Play check, the apps cache and the WebView pool are each created lazily on first use
 * and then reused. The cache is built on the same pool that webViewPool returns, and the
 * computation scheduler wraps the configured computation executor.
 */
package com.vk.superapp

import android.app.Application
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vk.core.preference.Preference
import com.vk.core.preference.crypto.EncryptedPreference
import com.vk.core.preference.crypto.EncryptedPreferencesHelper
import com.vk.core.util.PackageInfoProvider
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.browser.internal.cache.AppsCacheInMemoryManager
import com.vk.superapp.browser.internal.cache.contract.AppsCacheManager
import com.vk.superapp.browser.internal.utils.WebClients
import com.vk.superapp.browser.ui.webview.VkSharedWebViewPool
import com.vk.superapp.browser.ui.webview.VkStubWebViewPool
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService

object SuperappBrowserCore {

    /**
     * Set only by init; reading it before then throws UninitializedPropertyAccessException, which
     * is why clearCache and checkGooglePlayServices check isInitialized.
     */
    private lateinit var settings: SuperappConfig

    /**
     * Evaluated once: if it is first read before init, false is stored for the rest of the
     * process.
     */
    private val lazyGooglePlayServices = lazy { checkGooglePlayServices() }

    /**
     * Creating the cache also forces creation of the WebView pool it wraps.
     */
    private val lazyCache = lazy { createAppsCache() }

    private val lazyWebViewPool = lazy { createWebViewPool() }

    /**
     * Cache manager for applications.
     */
    internal fun cache(): AppsCacheManager = lazyCache.value

    /**
     * Used to retrieve general application information (like inner name, inner version and so on)
     * @see SuperappConfig.AppInfo
     */
    val appInfo: SuperappConfig.AppInfo
        get() = settings.appInfo

    internal val browserConfig: SuperappConfig.BrowserConfig
        get() = settings.browserConfig

    val computationExecutor: ExecutorService by lazy {
        createComputationExecutor()
    }

    /**
     * Passing true to Schedulers.from gives interruptible workers, so disposing a running task
     * interrupts its thread; every task runs on the shared computation executor.
     */
    val computationScheduler: Scheduler by lazy {
        createComputationScheduler()
    }

    internal val debugConfig: SuperappConfig.DebugConfig
        get() = settings.debugConfig

    /**
     *  Scheduler of the main thread, i.e. AndroidSchedulers.mainThread().
     */
    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    val isPublic: Boolean
        get() = settings.isPublic

    /**
     * True only when appInfo.appName exactly equals the literal compared here.
     */
    internal val isVkApplication: Boolean
        get() = appInfo.appName == "vkclient"

    @JvmStatic
    fun clearCache() {
        // Before init this does nothing; after init it creates the cache and pool if they do not
        // exist yet, then evicts every entry.
        if (this::settings.isInitialized) {
            lazyCache.value.evictAll()
        }
    }

    private fun createAppsCache(): AppsCacheInMemoryManager = AppsCacheInMemoryManager(lazyWebViewPool.value)

    private fun createComputationExecutor(): ExecutorService {
        return settings.executorProvider.computationExecutor
    }

    private fun createComputationScheduler(): Scheduler {
        return Schedulers.from(computationExecutor, true)
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; any other status, or settings not yet
     * assigned, gives false.
     */
    private fun checkGooglePlayServices(): Boolean {
        return if (this::settings.isInitialized) {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(settings.appContext) == ConnectionResult.SUCCESS
        } else {
            false
        }
    }

    /**
     * Initialize the module
     * @param context Context of the main App. Its application context is used for lifecycle tracking.
     */
    @JvmStatic
    fun init(context: Context, settings: SuperappConfig) {
        // settings must be assigned first, because the computationExecutor read below resolves
        // through it.
        this.settings = settings
        Preference.initIfNeeded(settings.appContext)
        Preference.setAppVersion(PackageInfoProvider.getAppVersionCode(settings.appContext))
        // The deny flag is set before the encrypted preference helpers are initialised with the
        // computation executor.
        EncryptedPreferencesHelper.denyCreateOnMainThread = settings.debugConfig.denyEncryptedPrefsCreateOnMainThread
        EncryptedPreferencesHelper.initOldEncryptedPreference(
            context,
            computationExecutor
        )
        EncryptedPreference.init(context, computationExecutor, false)
        WebClients.Logger.enable = settings.debugConfig.enableLogging
        settings.debugConfig.externalLogger?.let(WebLogger::addExternalLogger)
        // Requires an Application behind context.applicationContext, or the cast throws.
        // isApplicationBackground reads this dispatcher.
        AppLifecycleDispatcher.init(context.applicationContext as Application)
    }

    internal val externalDirectory: File
        get() = settings.externalDir

    /** Application context */
    internal val applicationContext: Application
        get() = settings.appContext

    private fun createWebViewPool(): VkWebViewPool {
        // Runs once through lazyWebViewPool. A null features bridge or flag counts as unavailable
        // and gives the stub pool; only an explicit true selects the shared pool.
        return if (superappBrowserFeatures?.webViewPoolFeature?.isFeatureAvailable == true) {
            VkSharedWebViewPool()
        } else {
            VkStubWebViewPool()
        }
    }

    internal val isApplicationBackground: Boolean
        get() = AppLifecycleDispatcher.isBackground

    val isGooglePlayServicesAvailable: Boolean
        get() = lazyGooglePlayServices.value

    fun webViewPool(): VkWebViewPool {
        return lazyWebViewPool.value
    }
}
