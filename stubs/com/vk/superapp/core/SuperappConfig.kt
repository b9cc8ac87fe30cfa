// Stand-in for the maker's SDK core settings (com.vk.superapp.core.SuperappConfig): the host app's identity, its
// executors and dispatchers, the API source, debug switches and optional parts, gathered by a Builder.
package com.vk.superapp.core

import android.app.Application
import android.content.Context
import com.vk.api.sdk.utils.log.Logger
import com.vk.superapp.core.api.ApiProvider
import com.vk.superapp.core.utils.VkBaseDispatcherProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import com.vk.superapp.core.vendor.SuperappVendorConfig
import com.vk.toggle.anonymous.AnonymousFeatureManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import java.io.File
import java.util.concurrent.ExecutorService

class SuperappConfig private constructor(
    val appContext: Application,
    val appInfo: AppInfo,
    val apiProvider: ApiProvider,
    val executorProvider: ExecutorProvider,
    val dispatcherProvider: Lazy<DispatcherProvider>,
    val debugConfig: DebugConfig,
    val browserConfig: BrowserConfig,
    val adConfig: AdConfig,
    val externalDir: File,
    val serviceGroupMapProvider: ServiceGroupMapProvider?,
    val vendorConfig: SuperappVendorConfig?,
    val anonymousFeatureSettings: AnonymousFeatureSettings,
    val initAnonymousFeatureManager: Boolean,
    val isSelfHostHandling: Boolean,
    val isUseCodeFlow: Boolean,
    val enableCreateAccountButton: Boolean,
    val isPublic: Boolean,
    val sakLibVersion: String,
) {

    /** The host app: its name, its API app id and its version. */
    class AppInfo(
        val clientName: String,
        val clientId: String,
        val clientVersion: String,
        val buildVersion: String = clientVersion,
    ) {
        val appName: String get() = clientName
        val appId: String get() = clientId
        val appVersion: String get() = clientVersion
    }

    interface ServiceGroupMapProvider {
        fun getServiceGroups(): Map<String, String>
    }

    interface ExecutorProvider {
        val IOExecutor: ExecutorService
        val computationExecutor: ExecutorService
        val lowPriorityExecutor: ExecutorService
        val ioExecutor: ExecutorService get() = IOExecutor

        fun newSingleThreadExecutor(threadName: String, priorityValue: Int = Thread.NORM_PRIORITY, keepAliveTimeMs: Long = 0L): ExecutorService
    }

    interface DispatcherProvider {
        val default: CoroutineDispatcher
        val io: CoroutineDispatcher
        val unconfined: CoroutineDispatcher
        val main: MainCoroutineDispatcher
        val mainImmediate: MainCoroutineDispatcher
    }

    /** The anonymous toggles: the manager, whether they load before sign-in, and the toggle set they hold (none by default). */
    class AnonymousFeatureSettings(
        val anonymousFeatureManager: AnonymousFeatureManager,
        val shouldPreloaded: Boolean = false,
        val featuresProvider: com.vk.toggle.internal.ToggleManager.() -> com.vk.toggle.garbage.FeatureSet = {
            object : com.vk.toggle.garbage.FeatureSet {
                override fun getKeys(): List<String> = emptyList()
            }
        },
    )

    class BrowserConfig

    class AdConfig(val url: HttpUrl = "http://localhost/".toHttpUrl())

    /** Debug switches; all off and no debug hosts by default. */
    class DebugConfig(
        val enableLogging: Boolean = false,
        val enableVKCLogs: Boolean = false,
        val statInstantSend: Boolean = false,
        val addDebugCountry: Boolean = false,
        val debugCrashes: Boolean = false,
        val denyEncryptedPrefsCreateOnMainThread: Boolean = false,
        val externalLogger: Logger? = null,
        val debugInterceptors: List<Interceptor> = emptyList(),
        private val apiHost: () -> String = { "" },
        private val oauthHost: () -> String = { "" },
        private val oauthTokenHost: () -> String = { "" },
        private val staticHostProvider: () -> String? = { null },
        /** Timeout of a sign-in request, in milliseconds. */
        val authTimeout: Long = 10_000L,
        /** Repeats of a sign-in request after a server error. */
        val authRetryCount: Int = 3,
    ) {
        fun debugApiHost(): String = apiHost()
        fun debugOAuthHost(): String = oauthHost()
        fun debugOAuthTokenHost(): String = oauthTokenHost()
        fun staticHost(): String? = staticHostProvider()
    }

    class Builder(private val app: Application) {
        private var appInfo: AppInfo? = null
        private var apiProvider: ApiProvider? = null
        private var executorProvider: ExecutorProvider = VkBaseExecutorProvider()
        private var dispatcherProvider: Lazy<DispatcherProvider> = lazy { VkBaseDispatcherProvider() }
        private var debugConfig = DebugConfig()
        private var browserConfig = BrowserConfig()
        private var externalDir: File? = null
        private var serviceGroupMapProvider: ServiceGroupMapProvider? = null
        private var vendorConfig: SuperappVendorConfig? = null
        private var anonymousFeatureSettings: AnonymousFeatureSettings? = null
        private var initAnonymousFeatureManager = false
        private var isSelfHostHandling = false
        private var isUseCodeFlow = false
        private var enableCreateAccountButton = true

        fun setApplicationInfo(appInfo: AppInfo) = apply { this.appInfo = appInfo }
        fun setApiProvider(apiProvider: ApiProvider) = apply { this.apiProvider = apiProvider }
        fun optExecutorProvider(executorProvider: ExecutorProvider) = apply { this.executorProvider = executorProvider }
        fun optDispatcherProvider(dispatcherProvider: DispatcherProvider) = apply { this.dispatcherProvider = lazyOf(dispatcherProvider) }
        fun setDebugConfig(debugConfig: DebugConfig) = apply { this.debugConfig = debugConfig }
        fun setBrowserConfig(browserConfig: BrowserConfig) = apply { this.browserConfig = browserConfig }
        fun setExternalDir(externalDir: File) = apply { this.externalDir = externalDir }
        fun optServiceGroupMapProvider(provider: ServiceGroupMapProvider) = apply { this.serviceGroupMapProvider = provider }
        fun optVendorConfig(vendorConfig: SuperappVendorConfig?) = apply { this.vendorConfig = vendorConfig }
        fun optAnonymousFeatureSettings(settings: AnonymousFeatureSettings) = apply { this.anonymousFeatureSettings = settings }
        fun optInitAnonymousFeatureManager(init: Boolean) = apply { this.initAnonymousFeatureManager = init }
        fun optSelfHostHandling(isSelfHostHandling: Boolean) = apply { this.isSelfHostHandling = isSelfHostHandling }
        fun setUseCodeFlow(isUseCodeFlow: Boolean) = apply { this.isUseCodeFlow = isUseCodeFlow }
        fun setEnableCreateAccountButton(enable: Boolean) = apply { this.enableCreateAccountButton = enable }

        fun build(): SuperappConfig = SuperappConfig(
            appContext = app,
            appInfo = checkNotNull(appInfo) { "SuperappConfig needs the application info" },
            apiProvider = checkNotNull(apiProvider) { "SuperappConfig needs an API provider" },
            executorProvider = executorProvider,
            dispatcherProvider = dispatcherProvider,
            debugConfig = debugConfig,
            browserConfig = browserConfig,
            adConfig = AdConfig(),
            externalDir = externalDir ?: File(app.filesDir, "superapp"),
            serviceGroupMapProvider = serviceGroupMapProvider,
            vendorConfig = vendorConfig,
            anonymousFeatureSettings = anonymousFeatureSettings ?: AnonymousFeatureSettings(AnonymousFeatureManager(false) { false }),
            initAnonymousFeatureManager = initAnonymousFeatureManager,
            isSelfHostHandling = isSelfHostHandling,
            isUseCodeFlow = isUseCodeFlow,
            enableCreateAccountButton = enableCreateAccountButton,
            isPublic = true,
            sakLibVersion = "1.0",
        )
    }
}
