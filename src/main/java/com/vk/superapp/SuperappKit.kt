/*
 * SuperappKit is the process-wide entry point that starts the Super App SDK once and runs API
 * commands afterwards. The public init overloads all funnel into the three-argument init.
 * ExternalBridgesBuilder supplies a default for every external bridge the caller did not set. The
 * full init runs under a lock and sets the app context, tracing, common modules, the API host,
 * auth and the session synchronously, then posts logger, anonymous-feature and ad setup to the
 * computation executor. execute and executeSync run an ApiCommand against the provider held in
 * SuperappKitCommon.config, and isInitialized reads its flag from SuperappKitCommon.
 */
package com.vk.superapp

import android.annotation.SuppressLint
import android.app.Application
import com.vk.api.external.ExclusionApiCalls
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.VKHost
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.multiaccount.MultiAccountTogglesHelper
import com.vk.auth.oauth.UserAgentHelper
import com.vk.core.util.AppContextHolder
import com.vk.core.util.lazyUnsafe
import com.vk.superapp.bridges.DefaultSuperappAdBridge
import com.vk.superapp.analytics.MyTrackerAnalytics
import com.vk.superapp.analytics.MyTrackerAnalyticsConfig
import com.vk.superapp.analytics.StubSuperappAnalytics
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.host.ActualVkHostProvider
import com.vk.superapp.bridges.DefaultSuperappApiBridge
import com.vk.superapp.bridges.DefaultSuperappGooglePayTapAndPayBridge
import com.vk.superapp.bridges.DefaultSuperappGooglePayTransactionsBridge
import com.vk.superapp.bridges.DefaultSuperappLinksBridge
import com.vk.superapp.bridges.DefaultSuperappLocationBridge
import com.vk.superapp.bridges.DefaultSuperappLottieBridge
import com.vk.superapp.bridges.DefaultSuperappPurchasesBridge
import com.vk.superapp.bridges.DefaultSuperappShortcutBridge
import com.vk.superapp.bridges.DefaultSuperappSvgQrBridge
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.bridges.DefaultSuperappUiDesignBridge
import com.vk.superapp.bridges.DefaultSuperappVideoBridge
import com.vk.superapp.bridges.DefaultVkConnectAuthBridge
import com.vk.superapp.bridges.SuperappAdBridge
import com.vk.superapp.bridges.SuperappAdBridgeStub
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappApiBridge
import com.vk.superapp.bridges.SuperappAuthBridge
import com.vk.superapp.bridges.SuperappGooglePayTapAndPayBridge
import com.vk.superapp.bridges.SuperappGooglePayTransactionsBridge
import com.vk.superapp.bridges.SuperappLinksBridge
import com.vk.superapp.bridges.SuperappLocationBridge
import com.vk.superapp.bridges.SuperappLottieBridge
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappShortcutBridge
import com.vk.superapp.bridges.SuperappSvgQrBridge
import com.vk.superapp.bridges.SuperappVideoBridge
import com.vk.superapp.bridges.superappAdBridge
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.bridges.internal.DefaultSuperappInternalUiBridge
import com.vk.superapp.bridges.internal.SuperappInternalUiBridge
import com.vk.superapp.browser.ui.router.BaseSuperrappUiRouter
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.exception.SuperappkitUncaughtExceptionHandler
import com.vk.superapp.logs.SuperappLogger
import com.vk.superapp.perf.time.SuperAppKitPerformanceRouter
import com.vk.superapp.perf.tracer.TracerPerformanceTrackerHolder
import com.vk.superapp.perf.tracer.TrackerKey
import com.vk.superapp.stats.SuperappSessionStat
import com.vk.superapp.toggles.AnonymousFeatureManagerState
import com.vk.superapp.toggles.AnonymousFeatureManagerUtils
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import ru.ok.tracer.lite.TracerLite

/**
 * A [SuperappKit] SDK aims to provide module for interaction with VK Super App.
 */
public object SuperappKit {

    /**
     * Initialises [SuperappKit] SDK with default core bridges.
     *
     * @param config contains authentication and [SuperappKit] SDK configs.
     *
     * @throws [IllegalStateException] if [SuperappKit] SDK was already initialised with [init] call.
     */
    @JvmStatic
    public fun init(config: SuperappKitConfig): Unit = init(
        config,
        SuperappKitCommon.BridgesCore(BaseSuperrappUiRouter(), DefaultSuperappUiDesignBridge(), DefaultSuperappUiBridge)
    )

    /**
     * Initialises [SuperappKit] SDK with specified core [bridges] and external bridges built from [config].
     */
    @JvmStatic
    public fun init(config: SuperappKitConfig, bridges: SuperappKitCommon.BridgesCore): Unit =
        init(config, bridges, ExternalBridgesBuilder(config).build())

    /**
     * Initialises [SuperappKit] SDK with specified [externalBridges]. Use this method if you want to implement
     * [SuperappAdBridge] and [SuperappAnalyticsBridge] on your own, otherwise use [init] with [config] parameter instead.
     */
    @JvmStatic
    public fun init(
        config: SuperappKitConfig,
        bridges: SuperappKitCommon.BridgesCore,
        externalBridges: SuperappKitCommon.ExternalBridges
    ) {
        // This fast check throws IllegalStateException on a repeated call. Two threads can both
        // pass it at once, so the flag is checked again inside the lock, and the thread that loses
        // the race only logs a warning instead of throwing.
        check(!isInitialized) { "SuperappKit was already initialized!" }

        synchronized(this) {
            if (!isInitialized) {
                // The cast throws ClassCastException when the auth config holds a Context that is
                // not the Application itself.
                val appContext = config.authConfig.appContext as Application

                AppContextHolder.setContext(appContext)

                // Tracing is optional: any failure here is swallowed, so SDK start does not depend
                // on the tracer library.
                kotlin.runCatching {
                    TracerPerformanceTrackerHolder.apply {
                        init(TracerLite(appContext, "com.vk.superapp"))
                        // SDK_START is finished at the end of this block, so it measures only the
                        // synchronous part of init, not the tasks posted to the executor.
                        beginTracking(TrackerKey.SDK_START)
                    }
                }

                // This is paired with end(appContext) below. Both calls are wrapped, so a tracker
                // failure cannot abort init.
                kotlin.runCatching { SuperAppKitPerformanceRouter.initTimeTracker().begin() }

                // Init SDK modules
                SuperappKitCommon.init(config.superappConfig, bridges, externalBridges)

                // Init VK API
                ActualVkHostProvider.init(
                    VKHost.host,
                    { host -> SuperappApiCore.setVKHostInternal(host) },
                    config.superappConfig.executorProvider.ioExecutor
                )
                // ActualVkHostProvider already pushes its host into SuperappApiCore through the
                // callback above. This listener adds the reverse direction, so host changes made
                // in the API core flow back to the provider, unless the app handles hosts itself.
                if (config.superappConfig.isSelfHostHandling.not()) {
                    SuperappApiCore.addVKHostListenerInternal { ActualVkHostProvider.setHost(it) }
                }

                // Init VK Auth
                VkClientAuthLib.init(config.authConfig)

                // The three tasks posted here may still be running after init returns, and their
                // relative order depends on the executor. Code that needs the logger, toggles or
                // ad config must not assume they are ready right after init.
                val computationExecutor = config.superappConfig.executorProvider.computationExecutor

                // Init Superapp logger
                computationExecutor.execute { initLogger(appContext, config) }

                // Init anonymous features
                computationExecutor.execute { initAnonymousFeatures(config) }

                // Init superapp session
                SuperappSessionStat.initSession(appContext, config.superappConfig.appInfo)

                // Init ads
                computationExecutor.execute { initAdConfig() }

                // The handler is installed only when the config is not public. It replaces the
                // process-wide default handler, and a failure to install it is ignored.
                if (!config.superappConfig.isPublic) {
                    kotlin.runCatching { installUncaughtExceptionHandler(appContext) }
                }

                // This ends the time tracker begun above, using the same swallow-on-failure
                // pattern.
                kotlin.runCatching { SuperAppKitPerformanceRouter.initTimeTracker().end(appContext) }

                // This closes the SDK_START span opened at the top of the block.
                kotlin.runCatching { TracerPerformanceTrackerHolder.finishTracking(TrackerKey.SDK_START) }
            } else {
                // This branch is reached only by a thread that passed the outer check while
                // another thread was initialising.
                WebLogger.w("SuperappKit was already initialized!")
            }
        }
    }

    /**
     * The call is forwarded to SuperappKitCommon with no initialisation check of its own.
     */
    @JvmStatic
    public fun initFeatures(bridges: SuperappKitCommon.FeaturesBridges) {
        SuperappKitCommon.initFeatures(bridges)
    }

    /**
     * Clears [SuperappKit] web view cache.
     */
    @JvmStatic
    public fun clearWebCache() {
        // This delegates to SuperappKitCommon.
        SuperappKitCommon.clearWebCache()
    }

    /**
     * Check if [SuperappKit] SDK was initialised.
     *
     * @return true if [SuperappKit] SDK initialised, otherwise false.
     */
    @JvmStatic
    public val isInitialized: Boolean
        get() = SuperappKitCommon.isInitialized

    /**
     * Executes api request on background thread with [callback] invocation in main thread.
     */
    @SuppressLint("CheckResult")
    public fun <T : Any> execute(request: ApiCommand<T>, callback: VKApiCallback<T>? = null) {
        // executeSync runs on the io scheduler, and the result or error is delivered on the main
        // thread. A Throwable that is not an Exception, such as an Error, is wrapped so that
        // VKApiCallback.fail can accept it. A null callback drops the result. The subscription is
        // never kept, so a request cannot be cancelled once started. T is non-null because an
        // Observable cannot emit null.
        Observable.fromCallable { executeSync(request) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { callback?.success(it) },
                { callback?.fail(it as? Exception ?: Exception(it)) }
            )
    }

    /**
     * Executes api request synchronously.
     *
     * **Be aware:** this method may be long running and should not be invoked on the main thread.
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    public fun <T> executeSync(request: ApiCommand<T>): T = request.execute(SuperappKitCommon.config.apiProvider.provide())

    /**
     * There are three outcomes. Disabled tracking gives the stub. Enabled tracking with a null
     * trackerId throws IllegalStateException, which escapes build() and therefore init. A
     * MyTrackerAnalytics constructor that throws also falls back to the stub.
     */
    private fun initAnalytics(config: MyTrackerAnalyticsConfig): SuperappAnalyticsBridge {
        if (config.trackingDisabled) return StubSuperappAnalytics

        checkNotNull(config.trackerId) {
            "You should either provide MyTracker ID or disable analytics via disableMyTrackerAnalytics()"
        }

        return kotlin.runCatching {
            MyTrackerAnalytics(config)
        }.getOrNull() ?: StubSuperappAnalytics
    }

    private fun installUncaughtExceptionHandler(context: Application) {
        // The user agent is computed lazily, so the cost is paid only when the handler first needs
        // it, not during init.
        val userAgent: Lazy<String?> = lazyUnsafe { UserAgentHelper.getUserAgent(context) }
        val defaultExceptionHandler = SuperappkitUncaughtExceptionHandler(userAgent)

        // Any handler set earlier is replaced. Whether it is chained depends on
        // SuperappkitUncaughtExceptionHandler, which receives only the user agent.
        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
    }

    /**
     * This runs on the computation executor. Logging is enabled or disabled by
     * debugConfig.enableLogging.
     */
    private fun initLogger(appContext: Application, config: SuperappKitConfig) {
        SuperappLogger.initLogger(
            appContext,
            config.superappConfig.appInfo.appId,
            config.superappConfig.appInfo.appVersion,
            config.superappConfig.externalDir,
            config.superappConfig.debugConfig.enableLogging,
        )
    }

    private fun initAnonymousFeatures(config: SuperappKitConfig) {
        // When the config opts out, neither the feature manager nor the toggle sync below runs.
        if (!config.superappConfig.initAnonymousFeatureManager) return

        // The manager is given the io executor from the same executor provider.
        AnonymousFeatureManagerUtils.initOrSyncIfRequired(
            config.superappConfig.appContext,
            AnonymousFeatureManagerState(
                config.superappConfig.anonymousFeatureSettings,
                false,
                config.superappConfig.executorProvider.ioExecutor
            )
        )

        // The toggle sync is posted as a separate task, so it runs after initOrSyncIfRequired
        // returns, on the computation executor.
        config.superappConfig.executorProvider.computationExecutor.execute {
            syncFeatureToggles(config)
        }
    }

    /**
     * This runs on the computation executor. Each step reads the toggles at that moment, so its
     * result reflects whatever state trySync has reached by then.
     */
    private fun syncFeatureToggles(config: SuperappKitConfig) {
        // Sync toggles with the current auth state
        config.superappConfig.anonymousFeatureSettings.anonymousFeatureManager.trySync(superappAuth.isLoggedIn())

        // update multiaccount toggle status
        MultiAccountTogglesHelper.save(SakFeatures.Type.VKC_SDK_SESSION_MANAGEMENT.hasFeatureEnabled())

        // This global flag is set from the toggle on every sync, so it can switch both on and off.
        ExclusionApiCalls.enabled.set(SakFeatures.Type.VKC_DISABLE_REFRESH_FOR_STAT.hasFeatureEnabled())

        // Choose API host by toggle
        if (!config.superappConfig.isSelfHostHandling) {
            // This is skipped for self host handling, matching the listener guard in init.
            HostToggleResolver.chooseHostWithToggle()
        }
    }

    /**
     * If a user is already logged in, the ad config loads now. The callback then reloads it after
     * every later auth. The callback is never removed, so it lives as long as VkClientAuthLib
     * keeps it.
     */
    private fun initAdConfig() {
        with(VkClientAuthLib) {
            if (isLoggedIn()) {
                superappAdBridge.waterfall.loadConfig()
            }

            addAuthCallback(object : VkClientAuthCallback {
                override fun onAuth(authResult: AuthResult) {
                    superappAdBridge.waterfall.loadConfig()
                }
            })
        }
    }

    /**
     * Each with* call stores one override and returns the same builder for chaining. Later calls
     * replace earlier ones. Fields left null are filled with default instances in build().
     */
    public class ExternalBridgesBuilder(private val config: SuperappKitConfig) {
        private var auth: SuperappAuthBridge? = null
        private var api: SuperappApiBridge? = null
        private var googlePayTapAndPay: SuperappGooglePayTapAndPayBridge? = null
        private var googlePayTransactions: SuperappGooglePayTransactionsBridge? = null
        private var internalUi: SuperappInternalUiBridge? = null
        private var linksBridge: SuperappLinksBridge? = null
        private var svgQrBridge: SuperappSvgQrBridge? = null
        private var locationBridge: SuperappLocationBridge? = null
        private var adBridge: SuperappAdBridge? = null
        private var shortcutBridge: SuperappShortcutBridge? = null
        private var lottieBridge: SuperappLottieBridge? = null
        private var purchasesBridge: SuperappPurchasesBridge? = null
        private var videoBridge: SuperappVideoBridge? = null
        /**
         * This value is passed to setEndpoint in build() whether or not withApiEndpoint was
         * called.
         */
        private var apiEndpoint: String = ""

        public fun withAuth(auth: SuperappAuthBridge): ExternalBridgesBuilder {
            this.auth = auth
            return this
        }

        public fun withApi(api: SuperappApiBridge): ExternalBridgesBuilder {
            this.api = api
            return this
        }

        public fun withApiEndpoint(apiEndpoint: String): ExternalBridgesBuilder {
            this.apiEndpoint = apiEndpoint
            return this
        }

        public fun withGooglePayTapAndPay(googlePayTapAndPay: SuperappGooglePayTapAndPayBridge): ExternalBridgesBuilder {
            this.googlePayTapAndPay = googlePayTapAndPay
            return this
        }

        public fun withGooglePayTransactions(googlePayTransactions: SuperappGooglePayTransactionsBridge): ExternalBridgesBuilder {
            this.googlePayTransactions = googlePayTransactions
            return this
        }

        public fun withInternalUi(internalUi: SuperappInternalUiBridge): ExternalBridgesBuilder {
            this.internalUi = internalUi
            return this
        }

        public fun withLinksBridge(linksBridge: SuperappLinksBridge): ExternalBridgesBuilder {
            this.linksBridge = linksBridge
            return this
        }

        public fun withSvgBridge(svgQrBridge: SuperappSvgQrBridge): ExternalBridgesBuilder {
            this.svgQrBridge = svgQrBridge
            return this
        }

        public fun withLocationBridge(locationBridge: SuperappLocationBridge): ExternalBridgesBuilder {
            this.locationBridge = locationBridge
            return this
        }

        public fun withAdBridge(adBridge: SuperappAdBridge): ExternalBridgesBuilder {
            this.adBridge = adBridge
            return this
        }

        public fun withShortcutBridge(shortcutBridge: SuperappShortcutBridge): ExternalBridgesBuilder {
            this.shortcutBridge = shortcutBridge
            return this
        }

        public fun withLottieBridge(lottieBridge: SuperappLottieBridge): ExternalBridgesBuilder {
            this.lottieBridge = lottieBridge
            return this
        }

        public fun withPurchasesBridge(purchasesBridge: SuperappPurchasesBridge): ExternalBridgesBuilder {
            this.purchasesBridge = purchasesBridge
            return this
        }

        public fun withVideoBridge(videoBridge: SuperappVideoBridge): ExternalBridgesBuilder {
            this.videoBridge = videoBridge
            return this
        }

        /**
         * Each call creates new default instances for unset bridges, so calling it twice gives two
         * sets. Analytics cannot be overridden here and is always built from
         * config.analyticsConfig. The ad bridge uses the caller's bridge, else
         * DefaultSuperappAdBridge if its constructor does not throw, else SuperappAdBridgeStub.
         */
        public fun build(): SuperappKitCommon.ExternalBridges {
            return SuperappKitCommon.ExternalBridges(
                auth ?: DefaultVkConnectAuthBridge(),
                (api ?: DefaultSuperappApiBridge()).apply {
                    // The endpoint is applied to a caller-supplied API bridge too, overwriting any
                    // endpoint it already had set.
                    setEndpoint(apiEndpoint)
                },
                googlePayTapAndPay ?: DefaultSuperappGooglePayTapAndPayBridge(),
                googlePayTransactions ?: DefaultSuperappGooglePayTransactionsBridge(),
                initAnalytics(config.analyticsConfig),
                internalUi ?: DefaultSuperappInternalUiBridge(),
                linksBridge ?: DefaultSuperappLinksBridge(),
                svgQrBridge ?: DefaultSuperappSvgQrBridge(),
                locationBridge ?: DefaultSuperappLocationBridge(),
                adBridge ?: kotlin.runCatching { DefaultSuperappAdBridge() }.getOrNull() ?: SuperappAdBridgeStub(),
                shortcutBridge ?: DefaultSuperappShortcutBridge(),
                lottieBridge ?: DefaultSuperappLottieBridge(),
                purchasesBridge ?: DefaultSuperappPurchasesBridge(),
                videoBridge ?: DefaultSuperappVideoBridge(),
            )
        }
    }
}
